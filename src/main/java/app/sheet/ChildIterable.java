package app.sheet;

import java.util.Iterator;

public final class ChildIterable implements Iterable, ElementsMarker {
    public final ItemList2 source;

    public ChildIterable(ItemList2 source, Owner2 owner) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemIterator(this.source, null);
    }
}
