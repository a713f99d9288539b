// Stand-in for Compose runtime's persistent-map iterator under the app's name: walks the keys of a hash trie, one node cursor per level in path.
package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class HashIterator implements Iterator {
    public final Entries[] path;
    public int pathLastIndex;
    public boolean hasNextItem;

    public HashIterator(Node2 root, Entries[] path) {
        this.path = path;
        path[0].reset(Integer.bitCount(root.dataMap) * 2, 0, root.buffer);
        advance();
    }

    @Override
    public boolean hasNext() {
        return hasNextItem;
    }

    @Override
    public Object next() {
        if (!hasNextItem) {
            throw new NoSuchElementException();
        }
        Entries top = path[pathLastIndex];
        Object key = top.buffer[top.index];
        top.index += 2;
        advance();
        return key;
    }

    // Moves to the next entry, going down into child nodes after a node's own entries and back up when done.
    public final void advance() {
        while (pathLastIndex >= 0) {
            Entries top = path[pathLastIndex];
            if (top.index < top.dataSize) {
                hasNextItem = true;
                return;
            }
            if (top.index < top.buffer.length) {
                Node2 child = (Node2) top.buffer[top.index++];
                path[++pathLastIndex].reset(Integer.bitCount(child.dataMap) * 2, 0, child.buffer);
            } else {
                pathLastIndex--;
            }
        }
        pathLastIndex = 0;
        hasNextItem = false;
    }
}
