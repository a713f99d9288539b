// Stand-in for Material's com.google.android.material.search.SearchView (the members the app's code uses).
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public View clearButton;

    public SearchView(Context context) {
        super(context);
    }
}
