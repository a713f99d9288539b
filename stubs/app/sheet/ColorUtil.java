// Stand-in for AndroidX Core's ColorUtils under the app's name: colour helper: a colour with its alpha byte replaced.
package app.sheet;

public final class ColorUtil {
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
