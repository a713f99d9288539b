// Stand-in for Compose runtime's change-list Operation under the app's name: base of a change-list operation, which its subclasses apply.
package app.sheet;

import androidx.compose.runtime.Applier;

public class NodeBase {
    public NodeBase(int intCount, int objectCount, int kind) {
    }

    public void apply(NodeContext context, Applier<?> applier, GroupWriter writer, ChangeTracker tracker) {
    }
}
