// Stand-in for Material's com.google.android.material.appbar.AppBarLayout (the members the app's code uses).
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;

import app.sheet.HeaderScrollBehavior;

public class AppBarLayout extends LinearLayout {
    public boolean liftOnScroll;
    public boolean lifted;

    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * The whole bar height counts here, whereas Material sums only the heights of children with
     * scroll flags.
     */
    public int getTotalScrollRange() {
        return getHeight();
    }

    public int getDownNestedScrollRange() {
        return getTotalScrollRange();
    }

    /**
     * Always 0 here, whereas Material returns the status-bar inset the bar consumes.
     */
    public int getTopInset() {
        return 0;
    }

    public boolean setLiftedState(boolean lifted) {
        boolean changed = this.lifted != lifted;
        this.lifted = lifted;
        return changed;
    }

    public boolean shouldLift(View scrollingView) {
        return scrollingView != null && scrollingView.canScrollVertically(-1);
    }

    public abstract static class BaseBehavior extends HeaderScrollBehavior {
        public Reference lastNestedScrollingChildRef;

        public void snapToChildIfNeeded(CoordinatorLayout parent, AppBarLayout appBar) {
        }

        public static View findFirstScrollingChild(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.canScrollVertically(1) || child.canScrollVertically(-1)) return child;
            }
            return null;
        }
    }
}
