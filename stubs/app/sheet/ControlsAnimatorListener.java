package app.sheet;

import android.animation.AnimatorListenerAdapter;

// Stand-in for Media3 PlayerControlViewLayoutManager's animator listeners under the app's name: start/end hook of a player-controls animation, told apart by kind.
public final class ControlsAnimatorListener extends AnimatorListenerAdapter {
    public final ControlsVisibilityController controller;
    public final int kind;

    public ControlsAnimatorListener(ControlsVisibilityController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
