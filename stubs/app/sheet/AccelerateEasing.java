package app.sheet;

import android.view.animation.AccelerateInterpolator;

// Stand-in for Material AnimationUtils' accelerate interpolator under the app's name: the platform's own.
public class AccelerateEasing extends AccelerateInterpolator {
}
