// Stand-in for androidx's RecyclerView.AdapterDataObservable under the app's name: tells an adapter's lists that an
// item changed.
package app.sheet;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterObservable {
    private final RecyclerView.Adapter<?> adapter;

    public AdapterObservable(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }
}
