/*
 * RecyclerView holder that looks up the tvCategory TextView once, at construction, so binding code
 * can reuse the reference.
 */
package app.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public final TextView categoryView;

   public CategoryViewHolder(final View itemView) {
      super(itemView);
      View view = itemView.findViewById(R.id.tvCategory);
      // Throws NullPointerException right away if the item layout has no tvCategory view.
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.categoryView = (TextView)view;
   }
}
