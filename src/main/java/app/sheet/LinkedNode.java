package app.sheet;

// A node linked to its owner.
public class LinkedNode {
    public NodeOwner owner;

    public static void link(LinkedNode node, NodeOwner owner) {
        node.owner = owner;
    }
}
