/*
 * Reacts to a snackbar slide animation on its host layout. For kind 0, the start of the animation
 * also fades in the message and, if it is visible, the action view. For every kind, the end of the
 * animation calls the host's onAnimationFinished.
 */
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeListener extends AnimatorListenerAdapter {
    public final SheetLayout host;
    public final int kind; // 0 also fades the snackbar content in when the animation starts

    public SnackbarFadeListener(SheetLayout host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                SheetLayout host = this.host;
                ContentViewCallback contentViewCallback = host.contentViewCallback;
                // The fade starts after slideDuration minus fadeInDuration and lasts
                // fadeInDuration, so it ends together with the slide. With 250 and 150, the fade
                // runs from 100 ms to 250 ms.
                int duration = host.slideDuration;
                int fadeInDelay = host.fadeInDuration;
                SnackbarContentLayout layout = (SnackbarContentLayout) contentViewCallback;
                // Alpha is set to 0 first so the content stays hidden until its delayed fade
                // begins.
                layout.messageView.setAlpha(0.0f);
                long j10 = fadeInDelay;
                ViewPropertyAnimator duration2 =
                        layout.messageView.animate().alpha(1.0f).setDuration(j10);
                TimeInterpolator interpolator = layout.contentInterpolator;
                ViewPropertyAnimator startDelay = duration2.setInterpolator(interpolator)
                        .setStartDelay(duration - fadeInDelay);
                startDelay.start();
                // A hidden action view is left untouched; only a visible one gets the same delayed
                // fade.
                if (layout.actionView.getVisibility() == View.VISIBLE) {
                    layout.actionView.setAlpha(0.0f);
                    layout.actionView.animate().alpha(1.0f).setDuration(j10).setInterpolator(interpolator).setStartDelay(duration - fadeInDelay).start();
                }
                return;
            default:
                // Other kinds keep the default start behaviour.
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                host.onAnimationFinished();
                return;
            default:
                this.host.onAnimationFinished();
                return;
        }
    }
}
