package app.sheet;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * One word of the falling-words game: the word to type, the label shown (the word itself, or its
 * letters shuffled in puzzle mode), its view on the stage and the animator that moves it down.
 */
public final class FallingWord {
    public final String word;
    public final String label;
    public final View view;
    public final ValueAnimator animator;

    public FallingWord(String word, String label, View view, ValueAnimator animator) {
        this.word = word;
        this.label = label;
        this.view = view;
        this.animator = animator;
    }
}
