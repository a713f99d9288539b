package app.sheet;

import android.view.animation.AccelerateInterpolator;

// The app's name for the platform's accelerate interpolator.
public class AccelerateEasing extends AccelerateInterpolator {
}
