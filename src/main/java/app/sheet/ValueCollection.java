package app.sheet;

import java.util.Iterator;

import kotlin.collections.AbstractCollection;

/**
 * Live view of the TrieMap's values. Size and contains read the map on each call.
 */
public final class ValueCollection extends AbstractCollection {
    public final TrieMap map;
    public ValueCollection(TrieMap map){
        this.map=map;
    }

    @Override
    public int getSize() {

        return map.size;
    }

    /**
     * Returns {@code true} if the backing map holds the specified value.
     *
     * @param o element whose presence in this collection is to be tested
     * @return {@code true} if this collection contains the specified element
     */
    @Override
    public boolean contains(Object o) {
        return map.containsValue(o);
    }

    /**
     * Returns an iterator over the values of the backing map.
     */
    @Override
    public Iterator iterator() {
        Node2 t = map.root;
        // Each iterator gets 8 fresh ValueEntries for its stack, so two iterators never share
        // traversal state.
        Entries[] stack = new Entries[8];
        for (int i = 0; i < 8; i++) {
            stack[i] = new ValueEntries();
        }
        return new ValueIterator(t, stack);
    }
}
