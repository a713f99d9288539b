// Stand-in for a Material indicator dot drawable under the app's name: one pulsing dot: its peak scale and the fractions of its pulse.
package app.sheet;

import android.graphics.drawable.ShapeDrawable;

public class PulseDrawable extends ShapeDrawable {
    public float peakScale;
    public float startFraction;
    public float endFraction;
    public float easedFraction;
}
