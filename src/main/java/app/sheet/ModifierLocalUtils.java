package app.sheet;

import androidx.compose.ui.modifier.ModifierLocalConsumer;

// Helpers for modifier locals: the consumer a node reads must be there.
public final class ModifierLocalUtils {
    private ModifierLocalUtils() {
    }

    public static void requireConsumer(ModifierLocalConsumer consumer) {
        if (consumer == null) {
            throw new NullPointerException();
        }
    }
}
