package app.sheet;

import java.util.Collection;
import java.util.Iterator;

/**
 * Forwards hasNext, next and remove to the iterator field. Both iterator and collection must be
 * set before any of these is called.
 */
public final class CollectionIterator<E> implements Iterator<E> {
    public final Object source;
    public Iterator<E> iterator;
    public Collection<E> collection;

    public CollectionIterator(Object owner, Object source) {
        this.source = source;
        ((BackingMap) owner).getClass();
        throw null;
    }

    /**
     * Returns true if the iteration has more elements.
     *
     * @return true if the iterator has more elements.
     */
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    /**
     * Returns the next element in the iteration.
     *
     * @return the next element in the iteration
     */
    @Override
    public E next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        // The element is removed through the wrapped iterator before collection is checked.
        iterator.remove();
        if(collection.isEmpty())
            throw null;
    }
}
