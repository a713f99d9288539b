package app.sheet;

import android.view.MotionEvent;
import android.view.View;

import com.example.myapplication.GameActivity;

import kotlin.ranges.RangesKt;

/**
 * Kind 1: a tap on the drill's text puts the cursor where it lands, and drops the selection. The
 * drawn caret takes one place in the shown text, so a tap after it counts one less.
 */
public final class TouchAdapter implements View.OnTouchListener {
    public final int kind;
    public final GameActivity activity;

    public TouchAdapter(int kind, GameActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            GameActivity activity = this.activity;
            int offset = activity.enemyText.getOffsetForPosition(motionEvent.getX(), motionEvent.getY());
            if (activity.selectionLength == 0 && offset > activity.cursor) {
                offset--;
            }
            activity.cursor = RangesKt.coerceIn(offset, 0, activity.levelText.length());
            activity.selectionLength = 0;
            activity.renderText();
        }
        return true;
    }
}
