/*
 * Static easing helpers: shared interpolator instances, a two-point blend, a clamped range
 * mapping, and an integer blend with rounding.
 */
package app.sheet;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class ColorBlender {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final AccelerateEasing accelerateInterpolator = new AccelerateEasing();
    public static final OvershootEasing overshootInterpolator = new OvershootEasing();
    public static final AnticipateEasing anticipateInterpolator = new AnticipateEasing();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return ModifierLocalUtils.blend(endValue, startValue, fraction, startValue);
    }

    /**
     * Maps inValue from the range inMin..inMax onto outMin..outMax and clamps at both ends. With
     * out 0..100 and in 10..20, an input of 5 gives 0, 25 gives 100, and 15 passes a fraction of
     * 0.5 to lerp. When inMin equals inMax, every input hits one of the two early returns, so the
     * division is never reached.
     */
    public static float mapRange(float outMin, float outMax, float inMin, float inMax, float inValue) {
        if (inValue <= inMin) {
            return outMin;
        }
        if (inValue >= inMax) {
            return outMax;
        }
        return lerp(outMin, outMax, (inValue - inMin) / (inMax - inMin));
    }

    public static int lerpInt(int startValue, float fraction, int endValue) {
        // Math.round on a float rounds halves upward: start 10, end 20 and fraction 0.25 give
        // round(2.5) = 3, so the result is 13.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
