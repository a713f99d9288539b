// Stand-in for Compose runtime's persistent-map values iterator under the app's name: walks the values of a hash trie.
package app.sheet;

public class ValueIterator extends HashIterator {
    public ValueIterator(Node2 root, Entries[] path) {
        super(root, path);
    }

    @Override
    public Object next() {
        Object value = hasNextItem ? path[pathLastIndex].buffer[path[pathLastIndex].index + 1] : null;
        super.next();
        return value;
    }
}
