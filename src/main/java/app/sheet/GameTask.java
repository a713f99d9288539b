package app.sheet;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.myapplication.AmharicGameActivity;

/**
 * Steps of the falling-words game on the UI thread: kind 0 (a word reached the bottom) costs a
 * life, and at none left stops the game and shows "Game Over" with the score on the stage; kind 1
 * (a word was typed) empties the input for the next word.
 */
public final class GameTask implements Runnable {
    public final AmharicGameActivity activity;
    public final int kind;

    public GameTask(AmharicGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AmharicGameActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.lives--;
                activity.updateLivesDisplay();
                if (activity.lives <= 0 && activity.running) {
                    activity.running = false;
                    activity.handler.removeCallbacksAndMessages(null);
                    GameEngine engine = activity.gameEngine;
                    engine.stop();
                    TextView message = new TextView(activity);
                    message.setText("Game Over\nScore: " + engine.score);
                    message.setTextSize(32.0f);
                    message.setTextColor(Color.RED);
                    message.setGravity(Gravity.CENTER);
                    engine.container.addView(message, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }
                return;
            }
            default:
                activity.inputField.setText("");
        }
    }
}
