package app.sheet;

import android.animation.AnimatorListenerAdapter;

// Start/end hook of a player-controls animation, told apart by kind.
public final class ControlsAnimatorListener extends AnimatorListenerAdapter {
    public final ControlsVisibilityController controller;
    public final int kind;

    public ControlsAnimatorListener(ControlsVisibilityController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
