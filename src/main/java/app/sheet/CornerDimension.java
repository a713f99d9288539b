package app.sheet;

import android.graphics.RectF;

// The size of a shape's corner, resolved against the shape's bounds.
public interface CornerDimension {
    float resolve(RectF bounds);
}
