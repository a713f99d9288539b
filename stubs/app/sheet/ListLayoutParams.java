// Stand-in for RecyclerView.LayoutParams under the app's name: layout params of a list item view.
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }

    public ListLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ListLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
