// Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds under the app's name: a semantics node with its bounds on screen.
package app.sheet;

public class NodeWithBounds {
    public SemanticsNodeInfo semanticsNode;
}
