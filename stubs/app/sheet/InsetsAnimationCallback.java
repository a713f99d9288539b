// Stand-in for AndroidX Core's WindowInsetsAnimationCompat.Callback under the app's name: callback of an insets animation on a view: where the view started and how far it is translated.
package app.sheet;

import android.view.WindowInsets;

import java.util.List;

public class InsetsAnimationCallback {
    public Object view;
    public int dispatchMode;
    public WindowInsets insets;
    public final int[] location = new int[2];
    public int startY;
    public int translationY;

    public void onProgress(InsetsState state, List runningAnimations) {
    }
}
