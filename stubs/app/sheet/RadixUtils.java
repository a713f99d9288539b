package app.sheet;

// Stand-in for Kotlin's checkRadix under the app's name: checks that a radix is between 2 and 36.
public final class RadixUtils {
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        return radix;
    }
}
