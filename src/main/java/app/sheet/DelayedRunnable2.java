package app.sheet;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.myapplication.GameActivity;

/**
 * Delayed steps of the typing screens, told apart by kind: 10 moves the typing practice on to the
 * next word once the typed word was right, 15 restyles the keyboard, 16 blinks the drill's caret.
 */
public final class DelayedRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayedRunnable2(int kind, Object target) {
        this(kind, target, null);
    }

    public DelayedRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                // The success emoji goes, the next word (after the last, the first again) is shown
                // and the field starts empty and black. A letter key schedules its check twice
                // (onKeyPressed), so this comes at least twice for one word: only the first, while
                // the field still holds the word, moves on.
                KeyboardController keyboard = (KeyboardController) target;
                if (!keyboard.editText.getText().toString().equals(keyboard.candidates.get(keyboard.wordIndex))) {
                    return;
                }
                TextView emojiView = (TextView) argument;
                if (emojiView != null) {
                    emojiView.setVisibility(View.GONE);
                }
                keyboard.wordIndex = (keyboard.wordIndex + 1) % keyboard.candidates.size();
                keyboard.editText.setText("");
                keyboard.editText.setTextColor(Color.BLACK);
                if (keyboard.hintView != null) {
                    keyboard.hintView.setText((String) keyboard.candidates.get(keyboard.wordIndex));
                }
                keyboard.resetFlags();
                keyboard.updateSuggestions();
                return;
            }
            case 15:
                ((KeyboardController) target).updateSuggestions();
                return;
            default: {
                // The caret shows and hides every 500 ms for as long as the drill's handler runs.
                GameActivity activity = (GameActivity) target;
                activity.formatKeys = !activity.formatKeys;
                activity.renderText();
                activity.uiHandler.postDelayed(this, 500L);
            }
        }
    }
}
