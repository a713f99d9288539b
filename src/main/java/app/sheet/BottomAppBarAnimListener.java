/*
 * Finishes a bottom app bar animation. When the animation ends without being cancelled, the
 * listener swaps in any pending menu and then moves the action menu view to its target position.
 */
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int targetIndex;
    public final boolean animate;

    /**
     * Set on cancel. Android still calls onAnimationEnd after a cancel, and this flag makes that
     * end call do nothing.
     */
    public boolean cancelled;

    public BottomAppBarAnimListener(
            BottomAppBar bottomAppBar,
            ActionMenuView menuView,
            int targetIndex,
            boolean animate
    ) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.targetIndex = targetIndex;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            BottomAppBar bar = bottomAppBar;
            // A nonzero pending menu id means a menu swap is waiting. The id is cleared before
            // inflating so the swap applies once, and the flag tells translateActionMenuView to
            // animate the new items.
            boolean shouldAnimateMenuItems = bar.pendingMenuResId != 0;
            int previousMenuResId = bar.pendingMenuResId;
            if (previousMenuResId != 0) {
                bar.pendingMenuResId = 0;
                bar.getMenu().clear();
                bar.inflateMenu(previousMenuResId);
            }
            bar.translateActionMenuView(menuView, targetIndex, animate, shouldAnimateMenuItems);
        }
    }
}
