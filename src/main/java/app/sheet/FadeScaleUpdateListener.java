/*
 * Animator update listener that drives the owner's targetView: mode 0 copies the animated value
 * into alpha, and any other mode copies it into both X and Y scale.
 */
package app.sheet;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SheetLayout owner;

    public FadeScaleUpdateListener(SheetLayout owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue;
        SheetLayout owner = this.owner;
        // The animator must produce Float values, because both branches cast getAnimatedValue to
        // Float; any other type throws ClassCastException.
        switch (mode) {
            case 0:
                animatedValue = animation.getAnimatedValue();
                owner.targetView.setAlpha(((Float) animatedValue).floatValue());
                return;
            default:
                animatedValue = animation.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                View view = owner.targetView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
        }
    }
}
