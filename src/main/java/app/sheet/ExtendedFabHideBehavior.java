/*
 * Runs the hide animation of an extended floating action button and records its progress in the
 * button's animState field, set to 1 when a hide starts and 0 when it ends. Starting cancels any
 * animator the shared strategy still holds and stores the new one. Ending clears that slot and
 * sets the button to GONE only if no cancel was seen, so a cancelled hide leaves it visible.
 */
package app.sheet;

import android.animation.Animator;
import android.view.View;

import com.example.myapplication.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideBehavior extends BaseMotionStrategy {
    public boolean cancelled;

    public final ExtendedFloatingActionButton fab;

    public ExtendedFabHideBehavior(ExtendedFloatingActionButton fab, HideStrategy delegate) {
        super(fab, delegate);
        this.fab = fab;
    }

    @Override
    public int getHideMotionSpecRes() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        HideStrategy delegate = this.strategy;
        Animator currentAnimator = (Animator) delegate.currentAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        delegate.currentAnimator = animation;
        // cancelled is reset at each start so a cancel from an earlier run cannot stop this run
        // from hiding the button.
        cancelled = false;
        fab.setVisibility(View.VISIBLE);
        fab.animState = 1;
    }

    @Override
    public void onAnimationCancel() {
        super.onAnimationCancel();
        cancelled = true;
    }

    @Override
    public void onAnimationEnd() {
        this.strategy.currentAnimator = null;
        fab.animState = 0;
        if (!cancelled) {
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isOrWillBeShown() {
        if(fab.getVisibility()!= View.VISIBLE){
            return fab.animState != 2;
        }
        else{
            return fab.animState == 1;
        }
    }

    @Override
    public void hideNow() {
        fab.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat() {

    }
}
