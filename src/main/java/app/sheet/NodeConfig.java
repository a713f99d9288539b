package app.sheet;

// A node's semantics configuration.
public class NodeConfig {
    public boolean isMerging;
}
