package app.sheet;

import android.graphics.Color;
import android.widget.FrameLayout;

/** Kind 0: ends the stage's flash at a speed-up by clearing its background again. */
public final class ViewTask implements Runnable {
    public final FrameLayout stage;
    public final int kind;

    public ViewTask(FrameLayout stage, int kind) {
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public final void run() {
        stage.setBackgroundColor(Color.TRANSPARENT);
    }
}
