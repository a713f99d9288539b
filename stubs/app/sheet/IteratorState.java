// Stand-in for androidx.collection's IndexBasedArrayIterator under the app's name: a SparseIterator over a container: kind 0 its keys, 1 its values, otherwise the items of a set.
package app.sheet;

public class IteratorState extends SparseIterator {
    public final int kind;
    public final Object container;

    public IteratorState(int kind, Object container, int size) {
        super(size);
        this.kind = kind;
        this.container = container;
    }
}
