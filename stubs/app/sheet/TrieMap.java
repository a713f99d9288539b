// Stand-in for Compose runtime's PersistentHashMap under the app's name: a hash trie map: its root node and its size.
package app.sheet;

public abstract class TrieMap {
    public Node2 root;
    public int size;

    public abstract boolean containsValue(Object value);
}
