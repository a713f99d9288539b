// Stand-in for Compose UI's SemanticsNode under the app's name: a semantics node: its id, its own config, its layout node and the config merged with its children's.
package app.sheet;

public class SemanticsNodeInfo {
    public final Object outerSemanticsNode;
    public final Object layoutNode;
    public final SemanticsConfig unmergedConfig;
    public int id;

    public SemanticsNodeInfo(Object outerSemanticsNode, boolean mergingEnabled, Object layoutNode, SemanticsConfig unmergedConfig) {
        this.outerSemanticsNode = outerSemanticsNode;
        this.layoutNode = layoutNode;
        this.unmergedConfig = unmergedConfig;
    }

    public SemanticsConfig mergedConfig() {
        return unmergedConfig;
    }
}
