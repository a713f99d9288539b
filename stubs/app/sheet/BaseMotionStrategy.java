// Stand-in for Material's ExtendedFloatingActionButton motion strategy under the app's name: base of an extended-FAB motion (show, hide): its animator tracking and the callbacks of its animation.
package app.sheet;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class BaseMotionStrategy {
    public final ExtendedFloatingActionButton fab;
    protected final HideStrategy strategy;

    public BaseMotionStrategy(ExtendedFloatingActionButton fab, HideStrategy strategy) {
        this.fab = fab;
        this.strategy = strategy;
    }

    public abstract int getHideMotionSpecRes();

    public void onAnimationStart(Animator animation) {
        strategy.currentAnimator = animation;
    }

    public void onAnimationCancel() {
        strategy.currentAnimator = null;
    }

    public void onAnimationEnd() {
        strategy.currentAnimator = null;
    }

    public void onAnimationRepeat() {
    }

    public abstract boolean isOrWillBeShown();

    public abstract void hideNow();
}
