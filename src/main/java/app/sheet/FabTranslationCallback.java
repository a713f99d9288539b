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
        int i = BottomAppBar.D0;
        floatingActionButton.setTranslationX(bottomAppBar.F(targetMode));
        floatingActionButton.l(new FabShowCallback(this), true);
    }
}
