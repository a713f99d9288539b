/*
 * Iterates over a hash-trie map by keeping a path of positions, one per level, and throws if the
 * map's modification count changes. next records the key at the current path position before
 * moving on. remove deletes that key through the map. If items remain, it rebuilds the path from
 * the root down to the next key, because removal can change the trie's shape. The expected count
 * is then updated so iteration can continue.
 */
package app.sheet;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public class MapIterator extends HashIterator {
    public final HashMap2 map;
    public Object lastKey;
    public boolean canRemove;
    public int expectedModCount;

    public MapIterator(HashMap2 map, Entries[] entries) {
        super(map.root, entries);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public final void findAndSetNode(int hash, Node2 node, Object key, int recursion_depth) {
        // Each level uses 5 bits of the hash. From depth 7 onward (7*5=35, which is more than 30)
        // the node's buffer is searched key by key, stepping 2 slots for each key-value pair.
        if (recursion_depth * 5 > 30) {
            this.path[recursion_depth].reset(node.buffer.length, 0, node.buffer);
            while (!Intrinsics.areEqual(path[recursion_depth].buffer[path[recursion_depth].index], key))
                path[recursion_depth].index += 2;
            pathLastIndex = recursion_depth;
            return;
        }
        int bit_pos = 1 << AbstractIterator.indexSegment(hash, recursion_depth * 5);

        if (node.hasEntryAt(bit_pos)) {
            int index = node.entryKeyIndex(bit_pos);
            // A key stored directly in this node ends the path at this level. The number of data
            // entries times 2 is the number of key-value slots to walk.
            path[recursion_depth].reset(Integer.bitCount(node.dataMap) * 2, index, node.buffer);
            pathLastIndex = recursion_depth;
            return;
        }
        int index = node.nodeIndex(bit_pos);
        Node2 child = node.nodeAtIndex(index);
        path[recursion_depth].reset(Integer.bitCount(node.dataMap) * 2, index, node.buffer);
        findAndSetNode(hash, child, key, recursion_depth + 1);
    }

    @Override
    public final Object next() {
        if (map.modCount != expectedModCount)
            throw new ConcurrentModificationException();
        if (!hasNextItem)
            throw new NoSuchElementException();

        lastKey = path[pathLastIndex].buffer[path[pathLastIndex].index];
        canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!canRemove)
            throw new IllegalStateException();
        if (hasNextItem) {
            if (!hasNextItem) throw new NoSuchElementException();

            Object replaceKey = path[pathLastIndex].buffer[path[pathLastIndex].index];
            map.remove(lastKey);
            findAndSetNode(replaceKey == null ? 0 : replaceKey.hashCode(), map.root, replaceKey, 0);
        } else {
            map.remove(lastKey);
        }
        lastKey = null;
        canRemove = false;
        expectedModCount = map.modCount;
    }
}
