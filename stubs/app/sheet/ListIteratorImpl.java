// Stand-in for Kotlin AbstractList's ListIterator under the app's name: a read-only list iterator over a ReadOnlyList, starting at index.
package app.sheet;

import java.util.ListIterator;

public class ListIteratorImpl implements ListIterator {
    public final ReadOnlyList list;
    public int index;

    public ListIteratorImpl(ReadOnlyList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    /**
     * Has no end check, unlike Kotlin's AbstractList iterator, which throws NoSuchElementException
     * past the last item.
     */
    @Override
    public Object next() {
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
