package app.sheet;

import android.widget.Button;
import android.widget.PopupWindow;

import com.example.myapplication.R;

/**
 * The keyboard's long-press task, run 450 ms after a key of punctuationMap goes down (kind 1):
 * it types the key's second character instead of its own and marks the button, so that the
 * release does not type the key as well.
 */
public final class LongPressTask implements Runnable {
    public final KeyboardController keyboard;
    public final String label;
    public final Button button;
    public final int kind;

    public LongPressTask(KeyboardController keyboard, String label, Button button, int kind) {
        this.keyboard = keyboard;
        this.label = label;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        KeyboardController keyboard = this.keyboard;
        button.setTag(R.id.keyboardRoot, "LONG_PRESSED");
        PopupWindow popup = keyboard.popup;
        if (popup != null) {
            popup.dismiss();
        }
        String alternate = (String) keyboard.punctuationMap.get(label);
        if (alternate != null) {
            keyboard.insertText(alternate);
        }
        keyboard.resetFlags();
        keyboard.updateSuggestions();
    }
}
