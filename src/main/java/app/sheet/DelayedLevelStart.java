package app.sheet;

import com.example.myapplication.GameActivity;

/**
 * The formatting drill's delayed steps: kind 0 starts the level after its banner with a first
 * challenge, 1 goes on to the next level, 2 gives the next challenge of the level.
 */
public final class DelayedLevelStart implements Runnable {
    public final GameActivity activity;
    public final int kind;

    public DelayedLevelStart(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                activity.loadLevel(activity.levelIndex + 1);
                return;
            default:
                activity.refreshInstruction();
        }
    }
}
