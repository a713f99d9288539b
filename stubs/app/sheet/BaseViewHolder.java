// Stand-in for RecyclerView's ViewHolder under the app's name: a list item's view holder that can tell the position of its item.
package app.sheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
