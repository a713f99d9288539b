// Stand-in for Material AnimationUtils' anticipate interpolator under the app's name: the platform's own.
package app.sheet;

import android.view.animation.AnticipateInterpolator;

public class AnticipateEasing extends AnticipateInterpolator {
}
