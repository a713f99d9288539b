package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for Kotlin's AbstractIterator under the app's name: iterator base: computeNext() either hands a value to setNext() or calls done(); the base computes nothing.
public abstract class AbstractIterator implements Iterator {
    private int state;
    private Object nextValue;

    // The index (0 to 31) of the hash segment at the given shift, as a hash trie uses it.
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    protected void computeNext() {
        done();
    }

    protected void setNext(Object value) {
        nextValue = value;
        state = 1;
    }

    protected void done() {
        state = 2;
    }

    @Override
    public boolean hasNext() {
        if (state == 0) computeNext();
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        state = 0;
        return nextValue;
    }
}
