// Stand-in for Compose runtime's SlotWriter operations under the app's name: slot-table actions run by change-list operations.
package app.sheet;

import androidx.compose.runtime.Applier;

public final class SlotActions {
    public static void process(GroupWriter writer, Applier<Object> applier, int flags) {
    }
}
