/*
 * Static pass-through methods that call the nested-scrolling callbacks on a ViewParent. They let
 * callers send fling, pre-scroll, scroll, accept, start and stop events through one place.
 */
package app.sheet;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollDispatch {
    public static boolean nestedFling(ViewParent parent, View child, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(child, velocityX, velocityY, consumed);
    }

    public static boolean nestedPreFling(ViewParent parent, View child, float velocityX, float velocityY) {
        return parent.onNestedPreFling(child, velocityX, velocityY);
    }

    /**
     * The parent writes the distances it uses into consumed, so the caller reads that array after
     * the call.
     */
    public static void nestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
        parent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void nestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void nestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
        parent.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * The return value says whether the parent takes part in the nested scroll. The other
     * callbacks apply only after this returns true.
     */
    public static boolean startNestedScroll(ViewParent parent, View child, View target, int axes) {
        return parent.onStartNestedScroll(child, target, axes);
    }

    public static void stopNestedScroll(ViewParent parent, View target) {
        parent.onStopNestedScroll(target);
    }
}
