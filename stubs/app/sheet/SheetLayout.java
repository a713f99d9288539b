// Stand-in for Material's BaseTransientBottomBar under the app's name: a bar shown at the bottom of the screen (the short field names are the ones the app's code uses): its view i,
// context h, gesture inset p and the inset applied q, animation durations c and a_3 and interpolators d, e, f.
package app.sheet;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;
import com.google.android.material.snackbar.ContentViewCallback;

public abstract class SheetLayout {
    public static String z = "SheetLayout";
    public BaseTransientBottomBar$SnackbarBaseLayout i;
    public Context h;
    public int p;
    public int q;
    public int c;
    public long a_3;
    public TimeInterpolator d;
    public TimeInterpolator e;
    public TimeInterpolator f;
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
