// Stand-in for Compose UI's Offset formatting under the app's name: formats a packed position for display.
package app.sheet;

public final class DisplayFormatter {
    public static final int DEFAULT_VALUE = 0;

    public static String format(long packedValue) {
        return "(" + Float.intBitsToFloat((int) (packedValue >> 32)) + ", " + Float.intBitsToFloat((int) packedValue) + ")";
    }
}
