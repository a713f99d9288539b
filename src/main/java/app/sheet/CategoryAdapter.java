/*
 * Shows each Category as a chip whose colours depend on whether its position equals
 * selectedPosition. Each bind gives the chip a new ClickHandler of kind 1, built with this
 * adapter, the holder and that category. Rows are read by position on every bind, so the list and
 * the adapter must change together.
 */
package app.sheet;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.List;

/** The category chips of the home tab; the chosen one is highlighted and handed to onCategorySelected. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public interface OnCategorySelected {
        void invoke(Category category);
    }

    public final List<Category> categories;
    public final OnCategorySelected onCategorySelected;
    /**
     * Starts at 0, so the first chip is drawn as chosen before any click; an empty list just has
     * nothing to highlight.
     */
    public int selectedPosition = 0;

    public CategoryAdapter(List<Category> categories, OnCategorySelected onCategorySelected) {
        this.categories = categories;
        this.onCategorySelected = onCategorySelected;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.categoryView.setText(category.name);
        boolean selected = position == selectedPosition;
        // The chosen chip gets the #014CCA fill with white text, and the others a light fill with
        // #014CCA text, so the two states swap colours.
        holder.categoryView.setBackgroundColor(Color.parseColor(selected ? "#014CCA" : "#E3F2FD"));
        holder.categoryView.setTextColor(selected ? Color.WHITE : Color.parseColor("#014CCA"));
        holder.itemView.setOnClickListener(new ClickHandler(this, holder, category, 1));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
