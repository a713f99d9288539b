// Stand-in for androidx.collection's ScatterMap under the app's name: a hash table made for a capacity (constructor only).
package app.sheet;

public class ScatterTable {
    public ScatterTable(int capacity) {
    }
}
