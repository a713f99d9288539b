package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

// Hears a RecyclerView scroll.
public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
