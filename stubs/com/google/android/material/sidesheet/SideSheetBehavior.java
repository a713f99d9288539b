// Stand-in for Material's com.google.android.material.sidesheet.SideSheetBehavior (obfuscated member names as the app uses them).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int state;
    public int q;
    public ViewDragHelper r;
    public WeakReference<V> viewRef;

    public void x(int state) {
        this.state = state;
    }

    public void startSettling(View child, int state, boolean animate) {
        this.state = state;
    }
}
