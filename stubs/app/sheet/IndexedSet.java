// Stand-in for androidx.collection's ArraySet under the app's name: a set kept in an array; items are removed by index.
package app.sheet;

public abstract class IndexedSet {
    public Object[] items = new Object[0];

    public abstract Object removeAt(int index);
}
