// Stand-in for Compose UI's Constraints under the app's name: reads packed layout constraints: min and max width in the low 32 bits, min and max height in the high 32 bits, 16 bits each.
package app.sheet;

public final class ConstraintValues {
    public static int minWidth(long constraints) {
        return (int) (constraints & 0xffff);
    }

    public static int maxWidth(long constraints) {
        return (int) ((constraints >>> 16) & 0xffff);
    }

    public static int minHeight(long constraints) {
        return (int) ((constraints >>> 32) & 0xffff);
    }

    public static int maxHeight(long constraints) {
        return (int) ((constraints >>> 48) & 0xffff);
    }
}
