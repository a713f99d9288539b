// Stand-in for Material's com.google.android.material.appbar.CollapsingToolbarLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public int scrimAlpha;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    /**
     * Only stores the value and redraws; unlike Material, no scrim is drawn.
     */
    public void setScrimAlpha(int alpha) {
        scrimAlpha = alpha;
        invalidate();
    }
}
