/*
 * After each RecyclerView scroll, recomputes scrollbar visibility and thumb geometry in the shared
 * Animation state. It moves that state to 0 when neither bar is needed, and from 0 or 1 to 1
 * otherwise.
 */
package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarListener extends ScrollListener {
    public final Animation scrollState;

    public ScrollbarListener(Animation animation) {
        this.scrollState = animation;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        Animation animation = this.scrollState;
        // Ranges come from the Animation's own RecyclerView and extents from its stored fields,
        // while offsets come from the scrolled view. A bar shows only if the content exceeds the
        // extent and the extent reaches minScrollRange.
        int computeVerticalScrollRange = animation.recyclerView.computeVerticalScrollRange();
        int verticalExtent = animation.verticalExtent;
        int minScrollRange = animation.minScrollRange;
        boolean horizontalVisible = true;
        animation.verticalVisible = computeVerticalScrollRange - verticalExtent > 0 && verticalExtent >= minScrollRange;
        int computeHorizontalScrollRange = animation.recyclerView.computeHorizontalScrollRange();
        int horizontalExtent = animation.horizontalExtent;
        if (computeHorizontalScrollRange - horizontalExtent <= 0 || horizontalExtent < minScrollRange) {
            horizontalVisible = false;
        }
        animation.horizontalVisible = horizontalVisible;
        boolean verticalVisible = animation.verticalVisible;
        if (!verticalVisible && !horizontalVisible) {
            if (animation.state != 0) {
                animation.setState(0);
                return;
            }
            return;
        }
        if (verticalVisible) {
            float f = verticalExtent;
            // The offset is the thumb's centre. Example: extent 1000, range 4000 and offset 1000
            // give (500 + 1000) times 1000 / 4000 = 375, and a length of min(1000, 250) = 250.
            animation.verticalThumbOffset = (int) ((((f / 2.0f) + computeVerticalScrollOffset) * f) / computeVerticalScrollRange);
            animation.verticalThumbLength = Math.min(verticalExtent, (verticalExtent * verticalExtent) / computeVerticalScrollRange);
        }
        if (animation.horizontalVisible) {
            float f2 = horizontalExtent;
            animation.horizontalThumbOffset = (int) ((((f2 / 2.0f) + computeHorizontalScrollOffset) * f2) / computeHorizontalScrollRange);
            animation.horizontalThumbLength = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / computeHorizontalScrollRange);
        }
        int state = animation.state;
        // Any other state is left as it is.
        if (state == 0 || state == 1) {
            animation.setState(1);
        }
    }
}
