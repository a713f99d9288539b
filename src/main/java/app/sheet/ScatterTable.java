package app.sheet;

// A hash table sized for the given capacity.
public class ScatterTable {
    public final int capacity;

    public ScatterTable(int capacity) {
        this.capacity = capacity;
    }
}
