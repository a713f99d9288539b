// Stand-in for AndroidX Core's WindowInsetsAnimationCompat under the app's name: an insets animation (constructor only).
package app.sheet;

import android.view.animation.Interpolator;

public abstract class InsetsAnimationBase {
    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
    }
}
