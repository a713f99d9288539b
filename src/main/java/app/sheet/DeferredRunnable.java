/*
 * A Runnable whose kind chooses what it does. Kind 0 winds down an Animation's value animator. Any
 * other kind asks a staggered grid layout manager to check for gaps.
 */
package app.sheet;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class DeferredRunnable implements Runnable {
    public final int mKind;
    public final Object mObject;

    public DeferredRunnable(int mKind, Object mObject) {
        this.mKind = mKind;
        this.mObject = mObject;
    }

    @Override
    public final void run() {
        switch (this.mKind) {
            case 0:
                Animation scroller = (Animation) this.mObject;
                int i = scroller.animationState;
                ValueAnimator valueAnimator = scroller.animator;
                // Only states 1 and 2 go on. State 1 cancels the running animator first, state 2
                // uses it as it is, and any other state does nothing.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // State 3 marks the wind-down. The animator restarts from its current value and
                // runs to 0 over 500 ms, so a current value of 0.8 falls to 0.
                scroller.animationState = 3;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                valueAnimator.setFloatValues(floatValue, 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            default:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.mObject;
                staggeredGridLayoutManager.checkForGaps();
        }
    }
}
