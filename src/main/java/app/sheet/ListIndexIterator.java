/*
 * Read-only, fail-fast iterator over group start indices of an ItemList2, from index up to end.
 * Each next returns a ListElement carrying the index and the modCount snapshot taken at
 * construction. Construction is refused while the list is writing, and next throws
 * ConcurrentModificationException once modCount changes.
 */
package app.sheet;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ListIndexIterator implements Iterator, KMappedMarker {
    public int index;
    public final int end;
    public final int expectedModCount;
    public final ItemList2 list;

    public ListIndexIterator(int index, int end, ItemList2 itemList) {
        this.list = itemList;
        this.end = end;
        this.index = index;
        expectedModCount = itemList.modCount;
        if (itemList.writing) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        // Only next detects changes; hasNext does not check modCount. Example: index 0, end 5 and
        // groups of size 3 yield elements at 0 and 3, then hasNext is false at 6.
        if (index < end) {
            return true;
        }

        return false;
    }

    @Override
    public final Object next() {
        int _index = index;
        if (list.modCount == expectedModCount) {
            // advance past the whole group at the current index
            index = SlotGroups.groupSize(list.groups, _index) + _index;
            return new ListElement(_index, expectedModCount, list);
        } else {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
