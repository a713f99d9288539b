// Stand-in for androidx.viewpager2.widget.ViewPager2: shows one page of its RecyclerView adapter at a time (the
// current item), tells its page change callbacks which page is selected, and hands the shown page to its transformer.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows only one bound page in a FrameLayout, unlike the library's ViewPager2, which lays its
 * pages out in an inner RecyclerView.
 */
public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder holder;
    private int currentItem;
    private PageTransformer transformer;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (currentItem >= positionStart && currentItem < positionStart + itemCount) showPage();
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            if (holder != null) this.adapter.onViewRecycled(holder);
        }
        removeAllViews();
        holder = null;
        this.adapter = adapter;
        currentItem = 0;
        if (adapter == null) return;
        adapter.registerAdapterDataObserver(observer);
        showPage();
        // As after the first layout, the callbacks learn which page is shown.
        if (adapter.getItemCount() > 0) {
            post(() -> {
                if (this.adapter == adapter) dispatchSelected();
            });
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * smoothScroll is ignored: the page switches at once, and the callbacks get only
     * onPageSelected, with no scroll events.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        int target = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (target == currentItem) return;
        currentItem = target;
        showPage();
        dispatchSelected();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        if (transformer != null && holder != null) transformer.transformPage(holder.itemView, 0f);
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        if (adapter == null) return;
        if (adapter.getItemCount() == 0) {
            if (holder != null) adapter.onViewRecycled(holder);
            removeAllViews();
            holder = null;
            return;
        }
        if (currentItem >= adapter.getItemCount()) currentItem = adapter.getItemCount() - 1;
        if (holder == null) {
            holder = adapter.createViewHolder(this, adapter.getItemViewType(currentItem));
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            addView(holder.itemView, given != null ? given : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            adapter.onViewRecycled(holder);
        }
        adapter.bindViewHolder(holder, currentItem);
        // Only the shown page is transformed, and always at position 0.
        if (transformer != null) transformer.transformPage(holder.itemView, 0f);
    }

    private void dispatchSelected() {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(currentItem);
    }

    /**
     * Has only onPageSelected; the library's callback also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
