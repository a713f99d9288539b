package app.sheet;

// Stand-in for androidx.collection's ScatterMap under the app's name: a hash table sized for the given capacity.
public class ScatterTable {
    public final int capacity;

    public ScatterTable(int capacity) {
        this.capacity = capacity;
    }
}
