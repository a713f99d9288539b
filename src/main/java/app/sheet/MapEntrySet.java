/*
 * Live entry-set view of a HashMap2. Its size reads the map's entryCount, clear empties the map
 * itself, and iteration walks the map through EntryIterator. Adding an entry throws
 * UnsupportedOperationException.
 */
package app.sheet;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;

public final class MapEntrySet extends AbstractMutableSet {
    public final HashMap2 backingMap;

    public MapEntrySet(HashMap2 backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final int getSize() {
        HashMap2 map = this.backingMap;
        map.getClass();
        return map.entryCount;
    }

    @Override
    public final boolean add(Object element) {
        Map.Entry entry = (Map.Entry) element;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap);
    }
}
