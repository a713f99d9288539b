package app.sheet;

import android.view.View;

/** Kind 9: takes the hit effect of a typed word off the game's stage once it has played. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final GameEngine engine;
    public final View view;

    public TaskRunnable(int kind, GameEngine engine, View view) {
        this.kind = kind;
        this.engine = engine;
        this.view = view;
    }

    @Override
    public final void run() {
        engine.container.removeView(view);
    }
}
