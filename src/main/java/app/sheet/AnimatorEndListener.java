package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mObject;
    public final PlayerController mObject2;
    public final PlayerControlView mObject3;

    public AnimatorEndListener(PlayerController playerController, PlayerControlView playerControlView, int mObject) {

        super();
        this.mObject = mObject;
        this.mObject2 = playerController;
        this.mObject3 = playerControlView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.mObject3;
        PlayerController playerControlView = this.mObject2;
        switch (this.mObject) {
            case 0:
                playerControlView.setUxState(1);
                if (!playerControlView.needToShowBars) {
                    return;
                }
                view.post(playerControlView.showAllBarsRunnable);
                playerControlView.needToShowBars = false;
                return;
            case 1:
                playerControlView.setUxState(2);
                if (!playerControlView.needToShowBars) {
                    return;
                }
                view.post(playerControlView.showAllBarsRunnable);
                playerControlView.needToShowBars = false;
                return;
            default:
                playerControlView.setUxState(2);
                if (!playerControlView.needToShowBars) {
                    return;
                }
                view.post(playerControlView.showAllBarsRunnable);
                playerControlView.needToShowBars = false;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mObject) {
            case 0:
                this.mObject2.setUxState(3);
                return;
            case 1:
                this.mObject2.setUxState(3);
                return;
            default:
                this.mObject2.setUxState(3);
                return;
        }
    }
}
