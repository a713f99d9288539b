// Stand-in for Material's AbsoluteCornerSize under the app's name: a corner size that does not depend on the bounds.
package app.sheet;

import android.graphics.RectF;

public class FixedCornerSize implements CornerDimension {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float resolve(RectF bounds) {
        return size;
    }
}
