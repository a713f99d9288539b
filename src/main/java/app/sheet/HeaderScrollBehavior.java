/*
 * Lets the user drag an app bar header directly and fling it when released, inside a
 * CoordinatorLayout. onInterceptTouchEvent decides on ACTION_DOWN whether a drag may begin and
 * claims the gesture once movement passes the touch slop. onTouchEvent then moves the header
 * offset and, on release, starts an OverScroller fling. Both calls share the dragging flag, the
 * active pointer, the last y, the velocity tracker, the scroller and the pending fling callback.
 * Subclasses supply the offset getter and setter. The code casts itself to
 * AppBarLayout.BaseBehavior and the header to AppBarLayout, so it only works with that pairing.
 */
package app.sheet;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class HeaderScrollBehavior extends CoordinatorBehavior {
    public VelocityTracker velocityTracker;
    public TransitionCallback flingRunnable;
    public OverScroller scroller;

    public boolean dragging;
    public int activePointerId;
    public int lastTouchY;
    /**
     * A value of -1 means the slop has not been read yet. It is filled in from ViewConfiguration
     * on the first intercept call.
     */
    public int touchSlop = -1;

    public HeaderScrollBehavior() {
    }

    public HeaderScrollBehavior(int signature) {
        super(signature);
    }

    public final void scrollToTop(CoordinatorLayout parent, View child, int minY) {
        // The bounds span the whole int range, so the offset bounds never limit minY.
        setTopBottomOffset(parent, child, minY, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int setTopBottomOffset(CoordinatorLayout parent, View header, int newOffset, int minOffset, int maxOffset);

    public abstract int getTopBottomOffset();

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View header, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop =
                    ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // During a drag, a move farther than the slop from the last y claims the stream. With slop
        // 8, last y 100 and a new y of 110, the difference of 10 exceeds 8, so the event is
        // intercepted and last y becomes 110.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            if (activePointerId == - 1) {
                return false;
            }

            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == - 1) {
                return false;
            }

            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);

            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The pointer is cleared on each new gesture, so a stale id cannot be reused if this
            // touch is rejected.
            activePointerId = - 1;

            final int touchX = (int) ev.getX(), touchY = (int) ev.getY();

            // Dragging is only allowed while the last nested scrolling child is shown and at its top
            final Reference scrollingChildRef = ((AppBarLayout.BaseBehavior) this).lastNestedScrollingChildRef;
            boolean canDrag = true;
            if (scrollingChildRef != null) {
                final View scrollingChild = (View) scrollingChildRef.get();
                canDrag = scrollingChild != null && scrollingChild.isShown() && ! scrollingChild.canScrollVertically(- 1);
            }
            // Even when dragging is allowed, it starts only if the touch lands inside the header's
            // bounds.
            dragging = canDrag && parent.isPointInChildBounds(header, touchX, touchY);

            if (dragging) {
                lastTouchY = touchY;
                activePointerId = ev.getPointerId(0);
                // The tracker is created once per drag. It is recycled and set to null again on up
                // or cancel.
                if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();

                final OverScroller scroller = this.scroller;
                // A touch during a running fling stops it and takes the gesture at once.
                if (scroller != null && ! scroller.isFinished()) {
                    scroller.abortAnimation();

                    return true;
                }
            }
        }

        // Every event seen while a tracker exists is recorded, so the release velocity covers the
        // whole gesture.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View header, MotionEvent ev) {
        boolean flung = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // If no pointer is active (id -1) or the pointer is gone from this event, the move
                // is ignored.
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == - 1) {
                    return false;
                }

                // dy is positive when the finger moves up. From offset -50, last y 300 and y 280,
                // dy is 20 and the requested offset is -70.
                final int y = (int) ev.getY(activePointerIndex), dy = lastTouchY - y;
                lastTouchY = y;

                final AppBarLayout appBarLayout = (AppBarLayout) header;
                // The lowest allowed offset is the negated downward nested scroll range plus the
                // top inset, and the highest is 0.
                final int minOffset = - appBarLayout.getDownNestedScrollRange() + appBarLayout.getTopInset();
                setTopBottomOffset(parent, header, getTopBottomOffset() - dy, minOffset, 0);

                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);

                    // A unit of 1000 gives the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yVelocity = velocityTracker.getYVelocity(activePointerId);

                    final AppBarLayout appBar = (AppBarLayout) header;
                    final int maxY = - appBar.getTotalScrollRange();

                    // Any fling still pending is removed before a new one is planned, so two never
                    // run at once.
                    if (flingRunnable != null) {
                        header.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }

                    if (scroller == null) {
                        scroller = new OverScroller(header.getContext());
                    }

                    final int offset = getViewOffset();

                    // Starts the fling from the current offset. The y range runs from minus the
                    // total scroll range up to 0, so a range of 300 gives -300..0.
                    scroller.fling(0, offset, 0, Math.round(yVelocity), 0, 0, maxY, 0);

                    // If the fling has frames left, the callback is posted for the next animation
                    // frame. Otherwise the header snaps to a child at once and its lifted state is
                    // updated.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new TransitionCallback(this, parent, header, 6);

                        final WeakHashMap viewMap = ViewHelper.viewMap;
                        header.postOnAnimation(flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).snapToChildIfNeeded(parent, appBar);

                        if (appBar.liftOnScroll) {
                            appBar.setLiftedState(appBar.shouldLift(AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                        }
                    }

                    // flung keeps the return value true after the cancel code below clears
                    // dragging. With no break here, control falls into that cleanup.
                    flung = true;
                }
            // Reached directly on cancel and by fall-through on up: it ends the drag and releases
            // the tracker.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = - 1;

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int actionIndex = ev.getActionIndex();
                // When a pointer lifts, tracking moves to another one: lifting index 0 picks index
                // 1, and any other index picks 0.
                final int newIndex = actionIndex == 0 ? 1 : 0;

                activePointerId = ev.getPointerId(newIndex);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // The event counts as consumed while a drag is in progress or when a release just started
        // a fling or snap.
        return dragging || flung;
    }
}
