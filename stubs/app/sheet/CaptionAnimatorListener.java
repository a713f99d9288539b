// Stand-in for Material's IndicatorViewController caption listener under the app's name: ends an animated caption change: the new caption shows, the old one hides (an old error also loses its text),
// and the manager's current state becomes the new one.
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class CaptionAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputCaptionManager manager;
    public final int toState;
    public final TextView fromView;
    public final int fromState;
    public final TextView toView;

    public CaptionAnimatorListener(TextInputCaptionManager manager, int toState, TextView fromView, int fromState, TextView toView) {
        this.manager = manager;
        this.toState = toState;
        this.fromView = fromView;
        this.fromState = fromState;
        this.toView = toView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (toView != null) {
            toView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        manager.currentState = toState;
        manager.currentAnimator = null;
        if (fromView != null) {
            fromView.setVisibility(View.INVISIBLE);
            if (fromState == 1) {
                fromView.setText(null);
            }
        }
    }
}
