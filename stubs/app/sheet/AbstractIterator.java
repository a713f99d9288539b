// Stand-in for Kotlin's AbstractIterator under the app's name, as far as its one subclass (EmptyIterator) needs it: an
// iterator that yields nothing. MapIterator also reads the hash trie's segment index from it.
package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator implements Iterator {
    // The index (0 to 31) of the hash segment at the given shift, as a hash trie uses it.
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
