// Stand-in for Material's com.google.android.material.bottomappbar.BottomAppBar (the members the app's code uses, under the short names it gives them).
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBar extends Toolbar {
    public static int D0;
    public int pendingMenuResId;
    public Animator h0;
    public Animator i0;
    public int j0;
    public boolean r0;
    public boolean s0;
    public boolean t0;
    public boolean v0;
    public boolean w0;
    public int y0;
    public int z0;
    public int A0;
    public final AnimatorListenerAdapter B0 = new AnimatorListenerAdapter() {
    };
    public FloatingActionButton fab;

    public BottomAppBar(Context context) {
        super(context);
    }

    public FloatingActionButton C() {
        return fab;
    }

    public float F(int fabAlignmentMode) {
        return 0f;
    }

    public void H(int fabAlignmentMode, boolean animate) {
        j0 = fabAlignmentMode;
    }

    public void I() {
    }

    public void J() {
    }

    public static float x(BottomAppBar bar) {
        return bar.F(bar.j0);
    }

    /**
     * Empty here, whereas Material moves the action menu view to suit the FAB's alignment.
     */
    public void translateActionMenuView(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached, boolean animate) {
    }
}
