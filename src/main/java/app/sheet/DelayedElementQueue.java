package app.sheet;

import android.view.View;

public final class DelayedElementQueue implements WindowInsetsListener {

    // As a queue these hold the head index, the size, the timestamps and the elements; as an
    // insets listener the same fields hold the height offset, the top padding and the target view.
    public int head;
    public int count;
    public Object timestamps;
    public Object elements;

    /** Creates a new DelayedElementQueue. */
    public DelayedElementQueue() {
        timestamps = new long[10];
        elements = new Object[10];
    }

    /**
     * Removes the elements whose timestamp is at or before {@code timestamp} and returns the last
     * one removed, or null if none was removed. Unless {@code override} is set, following elements
     * are removed as well while each one is nearer to {@code timestamp} than the one before.
     *
     * @param timestamp The reference time.
     * @param override If true, elements after {@code timestamp} are never removed.
     * @return The last removed element, or null.
     */
    public Object pollBefore(long timestamp, boolean override) {
        Object candidateElement = null;

        long candidateExpirationTime = Long.MAX_VALUE;
        while (count > 0) {
            long elapsed = timestamp - ((long[]) timestamps)[head];

            if (elapsed >= 0 || (!override && -elapsed < candidateExpirationTime)) {
                StateChecks.checkState(count > 0);
                Object[] elements = (Object[]) this.elements;
                Object removed = elements[head];
                elements[head] = null;
                head = (head + 1) % elements.length;
                count--;
                candidateElement = removed;
                candidateExpirationTime = elapsed;
            } else {
                break;
            }
        }

        return candidateElement;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(final View view, final WindowInsetsState insets) {

        final int topInset = insets.impl.getInsets(7).top;
        final int head = this.head;
        if (head >= 0) {
            View target = (View) timestamps;
            target.getLayoutParams().height = head + topInset;
            target.setLayoutParams(target.getLayoutParams());
        }
        View target = (View) timestamps;
        target.setPadding(target.getPaddingLeft(), this.count + topInset, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }

    public DelayedElementQueue(int i) {}
}
