// Stand-in for Compose runtime's SlotTable iterator under the app's name: iterates the groups of an ItemList2.
package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ItemIterator implements Iterator<Object> {
    public final ItemList2 list;
    private int index;

    public ItemIterator(ItemList2 list, Object owner) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.groups.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.groups[index++];
    }
}
