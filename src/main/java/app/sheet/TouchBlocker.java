package app.sheet;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener told apart by kind. 1: the transparent overlays over the video player's controls take every touch.
 * 0 and 2 (a list inside a scrolling screen, the video frame inside the page swiper): the touch stays with the view,
 * whose parents are told not to take it over.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 1) {
            return true;
        }
        ViewParent parent = v.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
