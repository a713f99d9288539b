// Stand-in for Material's window bounds helper under the app's name: the bounds of the window a context shows in.
package app.sheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class WindowBoundsHelper {
    private WindowBoundsHelper() {
    }

    public static Rect getCurrentWindowBounds(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
