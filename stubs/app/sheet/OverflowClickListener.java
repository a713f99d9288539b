// Stand-in for Media3 PlayerControlView's overflow listener under the app's name: click on the player's overflow show (kind 0) or hide (kind 1) button.
package app.sheet;

import android.view.View;

public final class OverflowClickListener implements View.OnClickListener {
    public final ControlsVisibilityController controller;

    public OverflowClickListener(ControlsVisibilityController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        ControlsVisibilityController.onOverflowClick(controller, view);
    }
}
