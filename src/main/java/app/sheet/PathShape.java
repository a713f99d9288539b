/*
 * Shape holding a reusable Path plus points and bounds, which start out null.
 */
package app.sheet;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathShape implements Shape {
   public final Path path = new Path();
   public float[] points;
   public RectF bounds;
}
