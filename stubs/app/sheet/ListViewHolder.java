// Stand-in for androidx's RecyclerView.ViewHolder under the app's name: a list item's view and its position.
package app.sheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListViewHolder extends RecyclerView.ViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
