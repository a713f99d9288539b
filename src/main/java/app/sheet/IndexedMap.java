package app.sheet;

// A map whose entries are read and removed by index.
public interface IndexedMap {
    Object keyAt(int index);

    Object valueAt(int index);

    Object removeAt(int index);
}
