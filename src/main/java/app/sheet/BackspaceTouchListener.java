package app.sheet;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * The keyboard's backspace key: kind 0 deletes one character when pressed, and keeps deleting
 * while the key is held (after 400 ms, then every 50 ms) until it is released.
 */
public final class BackspaceTouchListener implements View.OnTouchListener, Runnable {
    public final int kind;
    public final KeyboardController keyboard;

    public BackspaceTouchListener(int kind, KeyboardController keyboard) {
        this.kind = kind;
        this.keyboard = keyboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            keyboard.deleteChar();
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            keyboard.mainHandler.postDelayed(this, 400L);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            keyboard.mainHandler.removeCallbacks(this);
        }
        return true;
    }

    // One repeat while the key is held.
    @Override
    public final void run() {
        keyboard.deleteChar();
        keyboard.mainHandler.postDelayed(this, 50L);
    }
}
