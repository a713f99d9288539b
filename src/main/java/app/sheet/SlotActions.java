package app.sheet;

import androidx.compose.runtime.Applier;

// Slot-table actions run by change-list operations.
public final class SlotActions {
    public static void process(GroupWriter writer, Applier<Object> applier, int flags) {
    }
}
