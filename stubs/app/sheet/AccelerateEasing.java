// Stand-in for Material AnimationUtils' accelerate interpolator under the app's name: the platform's own.
package app.sheet;

import android.view.animation.AccelerateInterpolator;

public class AccelerateEasing extends AccelerateInterpolator {
}
