// Stand-in for a Compose UI linked node under the app's name: a node linked to its owner.
package app.sheet;

public class LinkedNode {
    public NodeOwner owner;

    public static void link(LinkedNode node, NodeOwner owner) {
        node.owner = owner;
    }
}
