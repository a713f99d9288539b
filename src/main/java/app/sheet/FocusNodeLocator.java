/*
 * Finds the first node in the owner's chain that has kind bit 8 set and is a SemanticsModifier. It
 * wraps that node with the owner and a new empty SemanticsConfig in a SortableItem. The search
 * follows child links from the head and continues only while the aggregate kind set still shows
 * bit 8 further down.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class FocusNodeLocator {
    public final LayoutTreeNode owner;

    public FocusNodeLocator(LayoutTreeNode owner) {
        this.owner = owner;
    }

    public final SortableItem findFocusState() {
        LayoutTreeNode owner = this.owner;
        SequenceItem sequenceItem = owner.nodes.head;
        SequenceItem sequenceItem2 = null;
        if ((8 & sequenceItem.aggregateChildKindSet) != 0) {
            search:
            for (; sequenceItem != null; sequenceItem = sequenceItem.child) {
                if ((sequenceItem.kindSet & 8) != 0) {
                    for (SequenceItem candidate = sequenceItem; candidate != null; candidate = null) {
                        if (candidate instanceof SemanticsModifier) {
                            sequenceItem2 = candidate;
                            break search;
                        }
                    }
                }
                if ((sequenceItem.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // Throws if no matching node was found, so this must only be called on owners whose chain
        // holds one.
        Intrinsics.checkNotNull(sequenceItem2);
        SequenceItem found = (SequenceItem) (SemanticsModifier) sequenceItem2;
        SemanticsConfig config = new SemanticsConfig();
        return new SortableItem(found.node, false, owner, config);
    }
}
