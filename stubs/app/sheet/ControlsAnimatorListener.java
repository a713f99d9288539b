// Stand-in for Media3 PlayerControlViewLayoutManager's animator listeners under the app's name: start/end hook of a player-controls animation (adds nothing to the adapter).
package app.sheet;

import android.animation.AnimatorListenerAdapter;

public final class ControlsAnimatorListener extends AnimatorListenerAdapter {
    public ControlsAnimatorListener(ControlsVisibilityController controller, int kind) {
    }
}
