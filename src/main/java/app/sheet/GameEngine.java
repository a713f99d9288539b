package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.myapplication.AmharicGameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function0;

/**
 * The falling-words game on its stage: spawnWord drops one word from the top to the bottom of the
 * stage in fallDurationMs. A word that reaches the bottom leaves the stage, shakes it and calls
 * onMiss; a typed word is taken off by the input watcher, which also adds to score.
 */
public final class GameEngine {
    public final AmharicGameActivity activity;
    public final Context context;
    public final ViewGroup container;
    /** The stage, shaken by ViewSlideAction on a miss. */
    public final View view;
    public final Function0<?> onMiss;
    public final ArrayList activeWords = new ArrayList();
    public final List words = KeyboardController.wordList;
    public final long fallDurationMs = 8000L;
    public final Random random = new Random();
    public int score;

    public GameEngine(AmharicGameActivity activity, FrameLayout container, Function0<?> onMiss) {
        this.activity = activity;
        this.context = activity;
        this.container = container;
        this.view = container;
        this.onMiss = onMiss;
    }

    /** Puts a random word at a random place along the top of the stage and lets it fall. */
    public final void spawnWord() {
        final String word = (String) words.get(random.nextInt(words.size()));
        String label = activity.timerStarted ? AmharicGameActivity.scrambleText(word) : word;
        final TextView textView = new TextView(context);
        textView.setText(label);
        textView.setTextSize(24.0f);
        textView.setTextColor(Color.BLACK);
        container.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setX(random.nextInt(Math.max(1, container.getWidth() - 200)));
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(fallDurationMs);
        animator.setInterpolator(new LinearInterpolator());
        final FallingWord fallingWord = new FallingWord(word, label, textView, animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setY(animation.getAnimatedFraction() * Math.max(0, container.getHeight() - textView.getHeight()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (activeWords.remove(fallingWord)) {
                    container.removeView(textView);
                    new ViewSlideAction(GameEngine.this, 0).run();
                    onMiss.invoke();
                }
            }
        });
        activeWords.add(fallingWord);
        animator.start();
    }

    /** Stops every word where it is; none of them can be typed or missed any more. */
    public final void stop() {
        for (Object element : activeWords) {
            ValueAnimator animator = ((FallingWord) element).animator;
            animator.removeAllListeners();
            animator.cancel();
        }
        activeWords.clear();
    }
}
