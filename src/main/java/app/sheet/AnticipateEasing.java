package app.sheet;

import android.view.animation.AnticipateInterpolator;

// The app's name for the platform's anticipate interpolator.
public class AnticipateEasing extends AnticipateInterpolator {
}
