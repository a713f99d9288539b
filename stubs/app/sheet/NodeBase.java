package app.sheet;

import androidx.compose.runtime.Applier;

// Stand-in for Compose runtime's change-list Operation under the app's name: base of a change-list operation: its int and object argument counts and its kind.
public class NodeBase {
    public final int intCount;
    public final int objectCount;
    public final int kind;

    public NodeBase(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.kind = kind;
    }

    public void apply(NodeContext context, Applier<?> applier, GroupWriter writer, ChangeTracker tracker) {
    }
}
