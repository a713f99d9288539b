// Stand-in for Material AnimationUtils' overshoot interpolator under the app's name: the platform's own.
package app.sheet;

import android.view.animation.OvershootInterpolator;

public class OvershootEasing extends OvershootInterpolator {
}
