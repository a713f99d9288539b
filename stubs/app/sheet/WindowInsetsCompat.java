// Stand-in for AndroidX Core's WindowInsetsCompat under the app's name: the system window insets of a window.
package app.sheet;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getInsetRight() {
        return insets.getSystemWindowInsetRight();
    }
}
