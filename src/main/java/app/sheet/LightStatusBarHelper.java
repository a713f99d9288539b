/*
 * Switches the status bar between light and dark icons through system UI visibility flags on the
 * window's decor view.
 */
package app.sheet;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LightStatusBarHelper extends SystemBarsController {
    public LightStatusBarHelper(Window window, InsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }

    @Override
    public final boolean isLightStatusBar() {
        // Reports light only while the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit is set on the decor
        // view.
        return (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            // drop the translucent status flag and let the window draw the bar background
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Turning it off clears only the icon flag; the window flags set on the light path
            // stay as they are.
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
