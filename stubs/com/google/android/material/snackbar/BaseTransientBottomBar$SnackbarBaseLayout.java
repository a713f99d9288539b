// Stand-in for Material's BaseTransientBottomBar.SnackbarBaseLayout, under the binary name the app's code imports.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseTransientBottomBar$SnackbarBaseLayout extends FrameLayout {
    public int animationMode;

    public BaseTransientBottomBar$SnackbarBaseLayout(Context context) {
        super(context);
    }

    public int getAnimationMode() {
        return animationMode;
    }
}
