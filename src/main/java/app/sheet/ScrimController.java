package app.sheet;

import android.graphics.drawable.Drawable;

// Scrim state of a Material sheet: the overlay drawable and its fade fraction.
public class ScrimController {
    public Drawable overlay;
    public float fadeFraction;
}
