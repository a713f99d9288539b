// Stand-in for Material's CornerSize under the app's name: the size of a shape's corner, resolved against the shape's bounds.
package app.sheet;

import android.graphics.RectF;

public interface CornerDimension {
    float resolve(RectF bounds);
}
