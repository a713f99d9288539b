package app.sheet;

// A node as the semantics filters see it: its configuration and its kind flags.
public abstract class NodeInfo {
    public Flags flags;

    public abstract NodeConfig getConfig();

    public static class Flags {
        public int bits;

        public boolean has(int kind) {
            return (bits & kind) != 0;
        }
    }
}
