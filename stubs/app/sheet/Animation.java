// Stand-in for RecyclerView's FastScroller under the app's name: the fast scroller of a RecyclerView: which bars show, where their thumbs are, and its state.
package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

public class Animation {
    public RecyclerView recyclerView;
    public int verticalExtent;
    public int horizontalExtent;
    public int minScrollRange;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    public int state;
    public int animationState;
    public android.animation.ValueAnimator animator;

    public void setState(int state) {
        this.state = state;
    }
}
