// Stand-in for Material's MaterialShapeDrawable under the app's name: a shape drawable whose corners are interpolated between two shapes.
package app.sheet;

import android.graphics.drawable.GradientDrawable;

public class ShapedDrawable extends GradientDrawable {
    public float interpolation;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }
}
