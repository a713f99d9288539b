package app.sheet;

import android.view.View;

import com.example.myapplication.QuestionActivity;
import com.example.myapplication.practiceActivity;

/** Delayed steps of the practice quiz: 0 shows the next question; 1 fades the loading overlay out and removes it. */
public final class DelayedAction implements Runnable {
    public final practiceActivity activity;
    public final int kind;

    public DelayedAction(practiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // The formula challenge (QuestionActivity): after a solved level, the next level is built.
    public QuestionActivity questionActivity;

    public DelayedAction(QuestionActivity questionActivity, int kind) {
        this((practiceActivity) null, kind);
        this.questionActivity = questionActivity;
    }

    @Override
    public void run() {
        if (questionActivity != null) {
            // The challenge stops after maxLevel levels.
            QuestionActivity challenge = questionActivity;
            if (challenge.level < challenge.maxLevel) {
                challenge.level++;
                challenge.buildLevel();
            }
            return;
        }
        if (kind == 0) {
            activity.displayNextQuestion();
            return;
        }
        activity.loadingOverlay.animate().alpha(0f).setDuration(300L)
                .withEndAction(() -> activity.loadingOverlay.setVisibility(View.GONE)).start();
    }
}
