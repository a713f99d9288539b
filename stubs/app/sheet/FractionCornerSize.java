// Stand-in for Material's RelativeCornerSize under the app's name: a corner size that is a fraction of the shorter side of the bounds.
package app.sheet;

import android.graphics.RectF;

public class FractionCornerSize implements CornerDimension {
    public final float fraction;

    public FractionCornerSize(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float resolve(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
