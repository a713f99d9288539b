// Stand-in for androidx.viewpager.widget.ViewPager (type only).
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Abstract here, unlike the library's ViewPager, which can be created.
 */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
