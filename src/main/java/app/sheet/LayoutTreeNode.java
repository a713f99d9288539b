package app.sheet;

// A node of the layout tree and the head of its modifier-node chain.
public class LayoutTreeNode {
    public final Nodes nodes = new Nodes();

    public static final class Nodes {
        public SequenceItem head;
    }
}
