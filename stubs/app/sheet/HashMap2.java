// Stand-in for Compose runtime's PersistentHashMapBuilder under the app's name: a mutable hash trie map: its root node, its entry count and a count of changes.
package app.sheet;

public abstract class HashMap2 {
    public Node2 root;
    public int entryCount;
    public int modCount;

    public abstract void clear();

    public abstract Object remove(Object key);
}
