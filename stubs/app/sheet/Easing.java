// Stand-in for AndroidX Core's PathInterpolatorCompat under the app's name: cubic Bezier easing through (0,0), (x1,y1), (x2,y2), (1,1).
package app.sheet;

import android.view.animation.PathInterpolator;

public final class Easing {
    public static float cubicBezier(float x1, float y1, float x2, float y2, float fraction) {
        return new PathInterpolator(x1, y1, x2, y2).getInterpolation(fraction);
    }
}
