// Stand-in for Apache POI's record base under the app's name: a record made with an id (constructor only).
package app.sheet;

public class BaseEntry {
    public BaseEntry(int id) {
    }
}
