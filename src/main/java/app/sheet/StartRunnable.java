package app.sheet;

import com.example.myapplication.AmharicGameActivity;

/**
 * Kind 14: the falling-words game's loop. While the game runs it drops a word and comes back
 * after hitDelayMs, which shrinks as the score grows.
 */
public final class StartRunnable implements Runnable {
    public final int kind;
    public final AmharicGameActivity activity;

    public StartRunnable(int kind, AmharicGameActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AmharicGameActivity activity = this.activity;
        if (!activity.running) {
            return;
        }
        activity.gameEngine.spawnWord();
        activity.handler.postDelayed(this, activity.hitDelayMs);
    }
}
