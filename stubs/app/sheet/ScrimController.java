package app.sheet;

import android.graphics.drawable.Drawable;

// Stand-in for a Material sheet scrim under the app's name: scrim state of a Material sheet: the overlay drawable and its fade fraction.
public class ScrimController {
    public Drawable overlay;
    public float fadeFraction;
}
