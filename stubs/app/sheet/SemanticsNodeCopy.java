// Stand-in for Compose UI's SemanticsNodeCopy under the app's name: snapshot of a semantics node, kept to compare with the next one.
package app.sheet;

import java.util.Map;

public class SemanticsNodeCopy {
    public final SemanticsNodeInfo semanticsNode;
    public final SemanticsConfig unmergedConfig;

    public SemanticsNodeCopy(SemanticsNodeInfo semanticsNode, Map<Integer, NodeWithBounds> currentNodes) {
        this.semanticsNode = semanticsNode;
        this.unmergedConfig = semanticsNode.unmergedConfig;
    }
}
