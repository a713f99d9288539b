// Stand-in for Compose runtime's persistent-map TrieNode under the app's name: a hash trie node. dataMap and nodeMap mark which hash segments hold an entry or a child node; the buffer holds
// the entries as key, value pairs, then the child nodes.
package app.sheet;

public class Node2 {
    public Object[] buffer = new Object[0];
    public int dataMap;
    public int nodeMap;

    public boolean hasEntryAt(int bit) {
        return (dataMap & bit) != 0;
    }

    public int entryKeyIndex(int bit) {
        return 2 * Integer.bitCount(dataMap & (bit - 1));
    }

    public int nodeIndex(int bit) {
        return 2 * Integer.bitCount(dataMap) + Integer.bitCount(nodeMap & (bit - 1));
    }

    public Node2 nodeAtIndex(int index) {
        return (Node2) buffer[index];
    }
}
