// Stand-in for Compose UI's LayoutNode under the app's name: a layout node and the head of its modifier-node chain.
package app.sheet;

public class LayoutNode {
    public final Nodes nodes = new Nodes();

    public static final class Nodes {
        public ModifierNode head;
    }
}
