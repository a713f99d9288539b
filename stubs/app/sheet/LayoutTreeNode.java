// Stand-in for Compose UI's LayoutNode under the app's name: a node of the layout tree and the head of its modifier-node chain.
package app.sheet;

public class LayoutTreeNode {
    public final Nodes nodes = new Nodes();

    public static final class Nodes {
        public SequenceItem head;
    }
}
