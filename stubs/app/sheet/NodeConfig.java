// Stand-in for Compose UI's SemanticsConfiguration under the app's name: a node's semantics configuration.
package app.sheet;

public class NodeConfig {
    public boolean isMerging;
}
