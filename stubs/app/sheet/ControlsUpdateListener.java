// Stand-in for Media3 PlayerControlViewLayoutManager's update listeners under the app's name: update step of a player-controls animation; kinds 2 and 3 drive the controls' fade.
package app.sheet;

import android.animation.ValueAnimator;

public final class ControlsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsVisibilityController controller;
    public final int kind;

    public ControlsUpdateListener(ControlsVisibilityController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2 || kind == 3) controller.applyFadeProgress((Float) animation.getAnimatedValue());
    }
}
