package app.sheet;

// A semantics node with its bounds on screen.
public class NodeWithBounds {
    public SemanticsNodeInfo semanticsNode;
}
