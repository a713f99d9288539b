// Stand-in for Material's BaseTransientBottomBar under the app's name: a bar shown at the bottom of the screen, with its view and context,
// the bottom gesture inset and the inset last applied, its animation durations and interpolators.
package app.sheet;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public abstract class SheetLayout {
    public static String TAG = "SheetLayout";
    public BaseTransientBottomBar.SnackbarBaseLayout view;
    public Context context;
    public int gestureInsetBottom;
    public int appliedGestureInsetBottom;
    public int slideAnimationDuration;
    public long fadeScaleDuration;
    public TimeInterpolator fadeInterpolator;
    public TimeInterpolator slideInterpolator;
    public TimeInterpolator scaleInterpolator;
    public ContentViewCallback contentViewCallback;
    public int slideDuration;
    public int fadeInDuration;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public android.view.View targetView;

    public abstract void b();

    public abstract void onAnimationFinished();

    public abstract void updateMargins();

    public abstract void onHidden(int event);
}
