// Stand-in for Material's com.google.android.material.tabs.TabLayout.
package com.google.android.material.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    /**
     * Unlike Material, no tab strip is added.
     */
    public TabLayout(Context context) {
        super(context);
    }
}
