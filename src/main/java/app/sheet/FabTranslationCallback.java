/*
 * When the FAB visibility callback fires, sets the button's X translation from the bar's F for the
 * stored mode, then calls show with a FabShowCallback that wraps this object.
 */
package app.sheet;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends DoubleFormatter {

    public final BottomAppBar bottomAppBar;

    public final int targetMode;

    public FabTranslationCallback(BottomAppBar bottomAppBar, int targetMode) {
        this.bottomAppBar = bottomAppBar;
        this.targetMode = targetMode;
    }

    @Override // app.sheet.DoubleFormatter
    public final void onFabVisibilityChanged(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bottomAppBar.F(targetMode));
        floatingActionButton.show(new FabShowCallback(this), true);
    }
}
