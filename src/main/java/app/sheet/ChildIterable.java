/*
 * Wraps an ItemList2 as an Iterable, giving a fresh ItemIterator over it on each iterator() call.
 */
package app.sheet;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChildIterable implements Iterable, KMappedMarker {
    public final ItemList2 source;

    public ChildIterable(ItemList2 source, Owner2 owner) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemIterator(this.source, null);
    }
}
