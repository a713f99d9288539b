// Stand-in for CoordinatorLayout.Behavior under the app's name: behavior of a child of a CoordinatorLayout: its touch handling and the offset it has moved the child by.
package app.sheet;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public int viewOffset;

    public CoordinatorBehavior() {
    }

    public CoordinatorBehavior(int signature) {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public int getViewOffset() {
        return viewOffset;
    }
}
