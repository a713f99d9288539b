// Stand-in for Material's com.google.android.material.internal.ClippableRoundedCornerLayout.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    public final Rect clipRect = new Rect();
    public float cornerRadius;

    public ClippableRoundedCornerLayout(Context context) {
        super(context);
    }

    /**
     * Stores the bounds and radius only; unlike Material, children are drawn unclipped.
     */
    public void updateClipBoundsAndCornerRadius(int left, int top, int right, int bottom, float cornerRadius) {
        clipRect.set(left, top, right, bottom);
        this.cornerRadius = cornerRadius;
        invalidate();
    }
}
