package app.sheet;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.myapplication.R;

import java.util.Map;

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
        Checks.checkNotNullParam(keyboardController, "this$0");
        String tag = this.keyTag;
        Checks.checkNotNullParam(tag, "$tag");
        Runnable runnable = this.longPressRunnable;
        Checks.checkNotNullParam(runnable, "$longPressRunnable");
        // Action 0 is DOWN, 1 is UP and 3 is CANCEL. Every other action is ignored.
        int action = motionEvent.getAction();
        Handler handler = keyboardController.mainHandler;
        if (action == 0) {
            // Clears any leftover long-press mark, so a previous gesture cannot suppress this key.
            view.setTag(R.id.keyboardRoot, null);
            String previewLabel = tag;
            // The transliterated preview is used only for single-letter tags when transliteration
            // is on.
            if (keyboardController.amharicMode && tag.length() == 1) {
                char firstChar = tag.charAt(0);
                if (Character.isLetter(firstChar)) {
                    Map vowelOrder = AmharicTransliterator.vowelOrder;
                    previewLabel = AmharicTransliterator.toPrimaryChar(tag, keyboardController.shiftActive, keyboardController.capsActive);
                }
            }
            // The popup is created once and reused for later presses.
            if (keyboardController.popup == null) {
                View previewView = LayoutInflater.from(view.getContext()).inflate(R.layout.key_preview, null);
                keyboardController.preview = (TextView) previewView.findViewById(R.id.previewText);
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
                // Minus 80 is half of the 160-pixel popup width, so the preview sits centred over
                // the key and 220 pixels above its top.
                popup.showAtLocation(view, 0, (view.getWidth() / 2) + location[0] + (-80), location[1] - 220);
            }
            view.performHapticFeedback(3);
            // Long press is scheduled only for keys listed in punctuationMap, after 450 ms.
            if (keyboardController.punctuationMap.containsKey(tag)) {
                handler.postDelayed(runnable, 450L);
            }
        } else if (action == 1) {
            handler.removeCallbacks(runnable);
            PopupWindow popup = keyboardController.popup;
            if (popup != null) {
                popup.dismiss();
            }
            // A view marked LONG_PRESSED skips the normal key commit.
            if (!Checks.areEqual(view.getTag(R.id.keyboardRoot), "LONG_PRESSED")) {
                keyboardController.onKeyPressed(tag);
            }
            view.setTag(R.id.keyboardRoot, null);
        } else if (action == 3) {
            handler.removeCallbacks(runnable);
            PopupWindow popup = keyboardController.popup;
            if (popup != null) {
                popup.dismiss();
            }
        }
        // Consumes every event so the UP for this touch is delivered here.
        return true;
    }
}
