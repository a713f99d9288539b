/*
 * Handles touches on one on-screen keyboard key, identified by its tag string. A press shows a
 * preview popup above the key and gives haptic feedback. For keys with a punctuation entry, it
 * also schedules the long-press runnable. A release cancels that runnable, hides the preview, and
 * sends the tag to onKeyPressed unless the view was marked LONG_PRESSED. The preview popup is kept
 * on the shared KeyboardController and is created on the first press.
 */
package app.sheet;

import android.os.Handler;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.myapplication.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyTouchListener implements View.OnTouchListener {
    public final KeyboardController keyboard;
    public final String keyTag;
    public final Runnable longPressRunnable;

    public KeyTouchListener(KeyboardController keyboardController, String tag, LongPressTask longPressTask) {
        this.keyboard = keyboardController;
        this.keyTag = tag;
        this.longPressRunnable = longPressTask;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardController keyboardController = this.keyboard;
        Intrinsics.checkNotNullParameter(keyboardController, "this$0");
        String tag = this.keyTag;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Runnable runnable = this.longPressRunnable;
        Intrinsics.checkNotNullParameter(runnable, "$longPressRunnable");
        // Only DOWN, UP and CANCEL are handled; every other action is ignored.
        int action = motionEvent.getAction();
        Handler handler = keyboardController.mainHandler;
        if (action == MotionEvent.ACTION_DOWN) {
            // Clears any long-press mark left over from the previous touch.
            view.setTag(R.id.keyboardRoot, null);
            String previewLabel = tag;
            // In Amharic mode, a single-letter tag is previewed as its transliterated character
            // for the current shift and caps state; the tag later sent to onKeyPressed is
            // unchanged.
            if (keyboardController.amharicMode && tag.length() == 1) {
                char firstChar = tag.charAt(0);
                if (Character.isLetter(firstChar)) {
                    previewLabel = AmharicTransliterator.toPrimaryChar(tag, keyboardController.shiftActive, keyboardController.capsActive);
                }
            }
            if (keyboardController.popup == null) {
                View previewView = LayoutInflater.from(view.getContext()).inflate(R.layout.key_preview, null);
                keyboardController.preview = previewView.findViewById(R.id.previewText);
                PopupWindow window = new PopupWindow(previewView, 160, 240, false);
                window.setElevation(20.0f);
                keyboardController.popup = window;
            }
            TextView textView = keyboardController.preview;
            if (textView != null) {
                textView.setText(previewLabel);
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);
            PopupWindow popup = keyboardController.popup;
            if (popup != null) {
                // Centres the 160 px popup horizontally on the key and places it 220 px above the
                // key's top. Example: a key at x 300 and y 1000 with width 100 puts the popup at
                // 270, 780.
                popup.showAtLocation(view, Gravity.NO_GRAVITY, (view.getWidth() / 2) + location[0] - 80, location[1] - 220);
            }
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            // Long press is scheduled only for keys listed in punctuationMap, after 450 ms.
            if (keyboardController.punctuationMap.containsKey(tag)) {
                handler.postDelayed(runnable, 450L);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(runnable);
            PopupWindow popup = keyboardController.popup;
            if (popup != null) {
                popup.dismiss();
            }
            // A view tagged LONG_PRESSED at release skips the normal key press; the tag is cleared
            // afterwards in either case.
            if (!Intrinsics.areEqual(view.getTag(R.id.keyboardRoot), "LONG_PRESSED")) {
                keyboardController.onKeyPressed(tag);
            }
            view.setTag(R.id.keyboardRoot, null);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(runnable);
            PopupWindow popup = keyboardController.popup;
            if (popup != null) {
                popup.dismiss();
            }
        }
        // Consumes every event, ignored actions included, so the view's own onTouchEvent is not
        // called.
        return true;
    }
}
