// Stand-in for Material's com.google.android.material.sidesheet.SideSheetBehavior (the members the app's code uses).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int state;
    public ViewDragHelper viewDragHelper;
    public WeakReference<V> viewRef;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Sets the final state at once, whereas Material animates through settling.
     */
    public void startSettling(View child, int state, boolean animate) {
        this.state = state;
    }
}
