/*
 * Horizontal scroller that stops child cells from taking focus while content is moving and the
 * finger is not counted as down; otherwise, focus jumps could drag the scroll position. Three
 * flags work together. isTouchActive is set on press. isScrolling is set by a horizontal drag or a
 * fling move. isSnapping marks a 300 ms settle window. onScrollChanged reposts scrollEndTask so it
 * runs 150 ms after the last move; it starts the settle window, and settleTask then clears both
 * flags. The focus overrides lift the trap whenever the focused EditText holds a formula starting
 * with "=" or the view is settling.
 */
package com.example.myapplication;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

public final class FixedHorizontalScrollView extends HorizontalScrollView {
    /**
     * Press position, kept from ACTION_DOWN so each later move can be compared against touchSlop.
     */
    public float downX, downY;
    public final int touchSlop;
    public boolean isHorizontalDrag = false;

    // Flag set while the scroll settles after a touch ends
    public boolean isSnapping = false;

    // Flag to track if the user is physically touching the screen
    public boolean isTouchActive = false;

    public FixedHorizontalScrollView(Context context) {
        this(context, null, 0);
    }

    public FixedHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The slop is the platform distance a finger must travel before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        isHorizontalDrag=false;

        // Both tasks are created once, so removeCallbacks can cancel the exact Runnable that was
        // posted; a fresh lambda each time would never match.
        scrollEndTask = this::unlockScroll;
        settleTask = this::settleScrollCard;
    }

    /**
     * End of the settle window: both flags are cleared, so the focus overrides fall back to normal
     * behaviour.
     */
    private void settleScrollCard() {
        isScrolling = false; isSnapping = false;
    }



    public boolean isScrolling = false;

    public final Runnable scrollEndTask;

    public final Runnable settleTask;


    /**
     * Does nothing while a touch is active, which leaves isScrolling set until the touch-up path
     * clears it.
     */
    private void unlockScroll() {
        if (!isTouchActive) {
            isScrolling = false;
            isSnapping = true;
            removeCallbacks(settleTask);
            // Small delay for the settle animation
            postDelayed(settleTask, 300);
        }
    }

    /**
     * Leading and trailing spaces are trimmed, so " =A1 " counts as a formula. It returns false
     * when nothing is focused, because instanceof fails on null.
     */
    public boolean isFormulaFocused() {
        View focused = findFocus();
        return (focused instanceof EditText) && StringsKt.startsWith(
                StringsKt.trim(((EditText) focused).getText().toString()).toString(), "=", false);
    }

    @Override
    public void addFocusables(java.util.ArrayList<View> views, int direction, int focusableMode) {
        // If in formula OR currently snapping, always let the grid work everywhere
        if (isFormulaFocused() || isSnapping) {
            super.addFocusables(views, direction, focusableMode);
            return;
        }

        // Only trap if we are actively sliding but NOT touching
        if (isScrolling && !isTouchActive) {
            // Only this view is offered, so focus navigation can land nowhere but on the scroller
            // itself.
            if (views != null) views.add(this);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // 1. Unrestricted Zone: Formula or Snapping
        if (isFormulaFocused() || isSnapping) {
            return super.focusSearch(focused, direction);
        }

        // 2. Micro-Sliding Trap
        if (isScrolling && !isTouchActive) return this;

        // 3. Normal Grid Navigation
        return super.focusSearch(focused, direction);
    }

    @Override
    public void requestChildFocus(android.view.View child, android.view.View focused) {
        if (isFormulaFocused() || isSnapping) {
            super.requestChildFocus(child, focused);
            return;
        }

        // Scroll check + Touch check
        if (isScrolling && !isTouchActive) {
            // This view takes the focus instead of passing the child's request up, so the scroller
            // does not move to reveal that child.
            requestFocus();
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    // Track when physical scroll ends via animation (Fling)
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Movement during the settle window must not restart the scrolling state.
        if (isSnapping) return;
        if (isFormulaFocused()) {
            return;
        }
        // Each move over 5 pixels pushes the end task back. For example, moves at 0, 40 and 80 ms
        // make it run at 230 ms.
        if (Math.abs(l - oldl) > 5 && !isTouchActive) {
            isScrolling = true;
            removeCallbacks(scrollEndTask);
            postDelayed(scrollEndTask, 150);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isHorizontalDrag = false;
                isTouchActive = true;
                // Keep parent from intercepting as we might be sliding horizontally
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getX() - downX);
                float dY = Math.abs(ev.getY() - downY);
                // For example, with a slop of 8, dX=20 and dY=5 counts as horizontal. Returning
                // true takes the rest of the gesture from the children.
                if (dX > touchSlop && dX > dY) {
                    isHorizontalDrag = true;
                    // With isTouchActive false and isScrolling true, the focus traps stay on
                    // during the drag itself.
                    isTouchActive = false; // Horizontal drag locks the scroll
                    isScrolling = true;
                    if (!isFormulaFocused()) {
                        View focused = findFocus();
                        // The focused cell is cleared so it cannot pull the scroll position back
                        // while dragging, unless a formula is being typed.
                        if (focused != null && !focused.equals(this)) focused.clearFocus();
                        requestFocus();
                    }
                    return true;
                } else if (dY > touchSlop && dY > dX) {
                    isTouchActive = false;
                    if (!isFormulaFocused()) {
                        // A vertical gesture is handed back to the parent, unless a formula is
                        // being typed.
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchActive = false;

                if (isHorizontalDrag) {
                    // Swipe Motion: Delay release
                    postDelayed(() -> {isScrolling = false; isHorizontalDrag = false;}, 50);
                } else {
                    // Tap/Vertical: settle after release
                    isScrolling = false;
                    isSnapping = true;
                    // Any pending end task is dropped, so the settle window is started only from
                    // here.
                    removeCallbacks(scrollEndTask);
                    removeCallbacks(settleTask);
                    postDelayed(settleTask, 300);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps the trap on for every move of a horizontal drag.
                if (isHorizontalDrag) isScrolling = true;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
