// Stand-in for androidx's RecyclerView: shows one view per adapter item, in a row, a column or a grid as its layout
// manager says, and rebuilds them when the adapter reports a change. It keeps every item's view (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Rebinds in place with no change animation, unlike RecyclerView's default item
            // animator.
            for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                adapter.bindViewHolder(holders.get(i), i);
            }
        }
    };

    /** The recycler of item views (this stand-in keeps every view, so it holds none). */
    public final Recycler l = new Recycler();

    public static class Recycler {
    }

    /** Whether adapter updates wait to be laid out. */
    public boolean O() {
        // Always false in this stub, since every adapter change rebuilds or rebinds the views at
        // once.
        return false;
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager != null && layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    /**
     * The argument is ignored; in RecyclerView it lets adapter content changes skip requesting a
     * new layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * These are LinearLayout's values; unlike RecyclerView, this stub does not scroll its items.
     */
    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // Each change drops every holder and view; RecyclerView instead updates only the changed
        // items and reuses holders.
        for (ViewHolder holder : holders) if (adapter != null) adapter.onViewRecycled(holder);
        holders.clear();
        removeAllViews();
        if (adapter == null) return;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewGroup parent = this;
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(HORIZONTAL);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            // A holder is created for every item, not only for the visible ones as in
            // RecyclerView.
            ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
            if (span > 1) {
                ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
                LayoutParams cell = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                if (given instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) given;
                    cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                parent.addView(holder.itemView, cell);
            } else {
                parent.addView(holder.itemView);
            }
        }
        // The last row keeps the grid's column widths.
        for (int i = adapter.getItemCount(); span > 1 && i % span != 0; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
        }
    }

    public abstract static class LayoutManager {
        /** The RecyclerView it lays out. */
        public RecyclerView b;

        /** Fills the accessibility info of an item view (nothing to add here). */
        public void X(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        }

        int getOrientation() {
            return LinearLayoutManager.VERTICAL;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }

        public final void notifyItemChanged(int position) {
            if (position < 0) return;
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onItemRangeChanged(position, 1);
        }
    }
}
