// Stand-in for Material's ShapePath under the app's name: the outline of a shape's edge or corner, kept as a Path.
package app.sheet;

import android.graphics.Path;
import android.graphics.RectF;

public class ShapePath {
    public final Path path = new Path();

    public void reset(float startX, float startY, float startShadowAngle, float shadowSweep) {
        path.reset();
        path.moveTo(startX, startY);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle);
    }
}
