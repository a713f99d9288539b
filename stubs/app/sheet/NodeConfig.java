package app.sheet;

// Stand-in for Compose UI's SemanticsConfiguration under the app's name: a node's semantics configuration.
public class NodeConfig {
    public boolean isMerging;
}
