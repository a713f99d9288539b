/*
 * Base iterator that walks positions from 0 up to size of an indexed container and can remove the
 * element it last returned. The kind and container of the IteratorState subclass choose how
 * elements are read and removed: keys or values of an IndexedMap, or items of an IndexedSet.
 */
package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SparseIterator implements Iterator, KMappedMarker {
    public boolean canRemove;
    public int index;
    public int size;

    public SparseIterator(int size) {
        this.size = size;
    }

    @Override 
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override 
    public final Object next() {
        Object obj;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        // The cast requires every instance to be an IteratorState; any other subclass fails here
        // with ClassCastException.
        IteratorState iterator = (IteratorState) this;
        int i2 = iterator.kind;
        Object container = iterator.container;
        switch (i2) {
            case 0:
                obj = ((IndexedMap) container).keyAt(i);
                break;
            case 1:
                obj = ((IndexedMap) container).valueAt(i);
                break;
            default:
                obj = ((IndexedSet) container).items[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return obj;
    }

    @Override 
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.".toString());
        }
        // Stepping index back and shrinking size makes the next call read the same slot again and
        // stops the walk one position earlier: with size 3, after one next and one remove, index
        // is 0 and size is 2.
        int i = this.index - 1;
        this.index = i;
        IteratorState iterator = (IteratorState) this;
        int i2 = iterator.kind;
        Object container = iterator.container;
        switch (i2) {
            case 0:
                ((IndexedMap) container).removeAt(i);
                break;
            case 1:
                ((IndexedMap) container).removeAt(i);
                break;
            default:
                ((IndexedSet) container).removeAt(i);
                break;
        }
        this.size--;
        // Cleared so that a second remove without a next in between throws IllegalStateException.
        this.canRemove = false;
    }
}
