// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a frame whose children with a horizontal layout_gravity
// are drawers, hidden while closed and shown over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public int scrimColor;
    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrimColor(int color) {
        // The color is only stored and nothing draws a scrim, unlike DrawerLayout, which shades
        // the content behind an open drawer.
        scrimColor = color;
        invalidate();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // A drawer starts closed.
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    /** Adds a drawer listener. */
    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** The drawer at this gravity (START, LEFT, END, RIGHT), or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && drawerGravity(child) == wanted) return child;
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Closes every open drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                // Hides at once, with no closing slide as in DrawerLayout.
                child.setVisibility(GONE);
                for (DrawerListener listener : new ArrayList<>(listeners)) listener.onDrawerClosed(child);
            }
        }
    }

    /** Opens the drawer at this gravity. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null || isDrawerOpen(drawer)) return;
        // Shows at once with no slide; listeners hear only opened and closed, never the slide or
        // state changes DrawerLayout reports.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener listener : new ArrayList<>(listeners)) listener.onDrawerOpened(drawer);
    }

    private boolean isDrawer(View child) {
        int g = drawerGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    private int drawerGravity(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) return 0;
        int gravity = ((FrameLayout.LayoutParams) params).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
