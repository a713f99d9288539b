package app.sheet;

// A record with an id.
public class BaseEntry {
    public final int id;

    public BaseEntry(int id) {
        this.id = id;
    }
}
