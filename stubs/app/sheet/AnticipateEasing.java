package app.sheet;

import android.view.animation.AnticipateInterpolator;

// Stand-in for Material AnimationUtils' anticipate interpolator under the app's name: the platform's own.
public class AnticipateEasing extends AnticipateInterpolator {
}
