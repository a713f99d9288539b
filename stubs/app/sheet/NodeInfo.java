// Stand-in for Compose UI's SemanticsNode under the app's name: a node as the semantics filters see it: its configuration and its kind flags.
package app.sheet;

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
