package app.sheet;

import android.graphics.RectF;

// Stand-in for Material's CornerSize under the app's name: the size of a shape's corner, resolved against the shape's bounds.
public interface CornerDimension {
    float resolve(RectF bounds);
}
