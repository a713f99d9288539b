package app.sheet;

import android.view.animation.OvershootInterpolator;

// The app's name for the platform's overshoot interpolator.
public class OvershootEasing extends OvershootInterpolator {
}
