/*
 * Listens to a player control-view animation and moves a player controller between UX states as
 * the animation starts and ends. Every start sets state 3. The end sets state 1 for kind 0 and
 * state 2 for any other kind. If the controller has set needToShowBars, the end also posts its
 * showAllBarsRunnable to the control view and clears the flag. So a request to show the bars made
 * during the animation runs once, after the animation finishes.
 */
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /**
     * Chooses the end state. Kind 0 ends in state 1, and any other value ends in state 2.
     */
    public final int kind;
    public final PlayerController controller;
    public final PlayerControlView controlView;

    public AnimatorEndListener(PlayerController playerController, PlayerControlView playerControlView, int kind) {

        super();
        this.kind = kind;
        this.controller = playerController;
        this.controlView = playerControlView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.controlView;
        PlayerController controller = this.controller;
        switch (this.kind) {
            case 0:
                controller.setUxState(1);
                if (!controller.needToShowBars) {
                    return;
                }
                // Posting puts the bar show on the view's message queue instead of running it at
                // once. Clearing the flag stops later animation ends from posting it again.
                view.post(controller.showAllBarsRunnable);
                controller.needToShowBars = false;
                return;
            case 1:
                controller.setUxState(2);
                if (!controller.needToShowBars) {
                    return;
                }
                view.post(controller.showAllBarsRunnable);
                controller.needToShowBars = false;
                return;
            default:
                controller.setUxState(2);
                if (!controller.needToShowBars) {
                    return;
                }
                view.post(controller.showAllBarsRunnable);
                controller.needToShowBars = false;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.controller.setUxState(3);
                return;
            case 1:
                this.controller.setUxState(3);
                return;
            default:
                this.controller.setUxState(3);
                return;
        }
    }
}
