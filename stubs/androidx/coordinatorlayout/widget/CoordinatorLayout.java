// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (the hit test the app's code calls).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public boolean isPointInChildBounds(View child, int x, int y) {
        // Unlike the library, only direct children map correctly here.
        Rect rect = new Rect();
        child.getHitRect(rect);
        return rect.contains(x, y);
    }
}
