// Stand-in for merged kotlinx-coroutines/Compose constants under the app's name: shared helpers: the claim mark of a reusable continuation slot, two floats packed in a long, focus refreshes.
package app.sheet;

public final class Floats {
    public static final Object REUSABLE_CLAIMED = new Object();

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }

    /** The stand-in keeps no focus states of its own, so there is nothing to aggregate. */
    public static Object aggregateFocusState(Object eventNode) {
        return null;
    }

    public static void refreshFocusEventNodes(FocusTarget target) {
    }
}
