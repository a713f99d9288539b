// Stand-in for Material's com.google.android.material.snackbar.SnackbarContentLayout: a snackbar's message and action.
package com.google.android.material.snackbar;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    public TextView messageView;
    public Button actionView;
    public TimeInterpolator contentInterpolator;

    /**
     * Message and action views stay null until assigned, whereas Material finds them after
     * inflation.
     */
    public SnackbarContentLayout(Context context) {
        super(context);
    }
}
