/*
 * Composition operation that rewinds a group writer to its start. It refuses to run while an
 * insert is in progress; otherwise, after prepareReset, it puts the current group at 0 with its
 * end at capacity minus the gap length, and zeroes slot positions and node count.
 */
package app.sheet;

import androidx.compose.runtime.Applier;

public final class ResetStage extends NodeBase {
    public static final ResetStage INSTANCE = new ResetStage(0, 0, 3);

    @Override
    public final void apply(NodeContext container, Applier applier, GroupWriter composer, ChangeTracker writer) {
        if (composer.insertCount != 0) {
            throw new IllegalStateException("Cannot reset when inserting");
        }
        composer.prepareReset();
        composer.currentGroup = 0;
        composer.currentGroupEnd = composer.capacity() - composer.gapLength;
        composer.currentSlot = 0;
        composer.currentSlotEnd = 0;
        composer.nodeCount = 0;
    }

    public ResetStage(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
