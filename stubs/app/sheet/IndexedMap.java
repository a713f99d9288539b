// Stand-in for androidx.collection's ArrayMap under the app's name: a map whose entries are read and removed by index.
package app.sheet;

public interface IndexedMap {
    Object keyAt(int index);

    Object valueAt(int index);

    Object removeAt(int index);
}
