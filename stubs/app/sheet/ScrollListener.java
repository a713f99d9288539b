package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for RecyclerView.OnScrollListener under the app's name: hears a RecyclerView scroll.
public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
