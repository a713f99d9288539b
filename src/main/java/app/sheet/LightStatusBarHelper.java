package app.sheet;

import android.view.Window;

public class LightStatusBarHelper extends SystemBarsController {
    public LightStatusBarHelper(Window window, InsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }

    @Override
    public final boolean isLightStatusBar() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            // drop the translucent status flag and let the window draw the bar background
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(8192);
        } else {
            clearSystemUiFlag(8192);
        }
    }
}
