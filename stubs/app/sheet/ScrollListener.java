// Stand-in for RecyclerView.OnScrollListener under the app's name: hears a RecyclerView scroll.
package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
