// Stand-in for a Material sheet scrim under the app's name: scrim state of a Material sheet: the overlay drawable and its fade fraction.
package app.sheet;

import android.graphics.drawable.Drawable;

public class ScrimController {
    public Drawable overlay;
    public float fadeFraction;
}
