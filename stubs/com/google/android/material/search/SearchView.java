// Stand-in for Material's com.google.android.material.search.SearchView (obfuscated field t as the app uses it).
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public View t;

    public SearchView(Context context) {
        super(context);
    }
}
