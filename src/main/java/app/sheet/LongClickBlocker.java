package app.sheet;

import android.view.View;

/** Long-click listener of the video player and its overlays (kinds 0 to 4): the long click is taken and does nothing. */
public final class LongClickBlocker implements View.OnLongClickListener {
    public final int kind;

    public LongClickBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
