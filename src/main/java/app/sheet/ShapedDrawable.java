package app.sheet;

import android.graphics.drawable.GradientDrawable;

// A shape drawable whose corners are interpolated between two shapes.
public class ShapedDrawable extends GradientDrawable {
    public float interpolation;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }
}
