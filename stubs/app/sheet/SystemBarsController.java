// Stand-in for AndroidX Core's WindowInsetsControllerCompat under the app's name: sets and clears system UI flags on a window's decor view.
package app.sheet;

import android.view.View;
import android.view.Window;

public abstract class SystemBarsController {
    public final Window window;

    public SystemBarsController(Window window, InsetsHelper insetsHelper) {
        this.window = window;
    }

    public final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void clearSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }

    public abstract boolean isLightStatusBar();

    public abstract void setLightStatusBar(boolean light);
}
