// Stand-in for AppCompat's androidx.appcompat.widget.AppCompatSpinner (the members the app's code reads).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class AppCompatSpinner extends Spinner {
    public final Rect mTempRect = new Rect();
    public int mDropDownWidth = -2;

    public AppCompatSpinner(Context context) {
        super(context);
    }

    // The widest item view of the adapter, plus the background's padding.
    public int compatMeasureContentWidth(SpinnerAdapter adapter, Drawable background) {
        if (adapter == null) {
            return 0;
        }
        int width = 0;
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measures every item. AppCompat measures at most 15 items, taken around the selected
        // position.
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, this);
            itemView.measure(spec, spec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(mTempRect);
            width += mTempRect.left + mTempRect.right;
        }
        return width;
    }
}
