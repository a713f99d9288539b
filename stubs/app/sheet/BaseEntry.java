package app.sheet;

// Stand-in for Apache POI's record base under the app's name: a record with an id.
public class BaseEntry {
    public final int id;

    public BaseEntry(int id) {
        this.id = id;
    }
}
