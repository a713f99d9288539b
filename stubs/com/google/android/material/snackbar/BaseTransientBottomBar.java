// Stand-in for Material's com.google.android.material.snackbar.BaseTransientBottomBar, of which the app's code names
// the layout of a bar (SnackbarBaseLayout) and its animation mode.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    public static class SnackbarBaseLayout extends FrameLayout {
        public int animationMode;

        public SnackbarBaseLayout(Context context) {
            super(context);
        }

        public int getAnimationMode() {
            return animationMode;
        }
    }
}
