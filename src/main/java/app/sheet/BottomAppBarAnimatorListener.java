/*
 * Animator listener whose constructor mode decides how it changes the BottomAppBar it was given
 * when an animation starts or ends. It writes straight into that bar's fields, not into the
 * animator's target, so one class can serve several animations of the same bar, each built with
 * its own mode.
 */
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only modes 1 and 2 touch the bar on end; mode 0 and any other mode fall through to the
        // adapter's empty default.
        switch (this.mode) {
            case 1:
                this.bar.h0 = null;
                return;
            case 2:
                this.bar.v0 = false;
                this.bar.i0 = null;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.bar;
        switch (this.mode) {
            case 0:
                if (!bottomAppBar.v0) {
                    bottomAppBar.H(bottomAppBar.j0, bottomAppBar.w0);
                }
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // Unknown modes first forward the start to the bar's B0 listener, then set the
                // button's translation from x(bar); a null result from C() skips the translation.
                bottomAppBar.B0.onAnimationStart(animator);
                FloatingActionButton button = bottomAppBar.C();
                if (button != null) {
                    button.setTranslationX(BottomAppBar.x(bottomAppBar));
                }
                return;
        }
    }
}
