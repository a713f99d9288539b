package app.sheet;

// A layout node and the head of its modifier-node chain.
public class LayoutNode {
    public final Nodes nodes = new Nodes();

    public static final class Nodes {
        public ModifierNode head;
    }
}
