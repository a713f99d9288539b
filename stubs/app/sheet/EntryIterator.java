// Stand-in for Compose runtime's persistent-map entries iterator under the app's name: walks the entries of a HashMap2; remove goes to the map.
package app.sheet;

import java.util.AbstractMap;
import java.util.Iterator;

public class EntryIterator implements Iterator {
    public final MapIterator keys;

    public EntryIterator(HashMap2 map) {
        Entries[] path = new Entries[8];
        for (int i = 0; i < path.length; i++) {
            path[i] = new Entries();
        }
        keys = new MapIterator(map, path);
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        Object value = keys.hasNextItem ? keys.path[keys.pathLastIndex].buffer[keys.path[keys.pathLastIndex].index + 1] : null;
        Object key = keys.next();
        return new AbstractMap.SimpleEntry(key, value);
    }

    @Override
    public void remove() {
        keys.remove();
    }
}
