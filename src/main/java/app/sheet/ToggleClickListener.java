/*
 * Each tap flips one flag on the game activity and retints the matching key so the key shows the
 * new value. Kind 0 flips wordMode and tints the Ctrl button. Every other kind falls to the
 * default branch and flips selecting, tinting Shift.
 */
package app.sheet;

import android.view.View;

import com.example.myapplication.GameActivity;

/** The drill's Ctrl (kind 0: word mode) and Shift (kind 1: selecting) keys, each on and off in turn. */
public final class ToggleClickListener implements View.OnClickListener {
    public final GameActivity activity;
    public final int kind;

    public ToggleClickListener(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GameActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.wordMode = !activity.wordMode;
                // The tint comes after the flip, so it shows the new state.
                GameActivity.tintButton(activity.ctrlButton, activity.wordMode);
                return;
            default:
                activity.selecting = !activity.selecting;
                GameActivity.tintButton(activity.shiftButton, activity.selecting);
        }
    }
}
