/*
 * d21 holding a reusable Path plus points and bounds, which start out null.
 */
package app.sheet;

import android.graphics.Path;
import android.graphics.RectF;

import app.sheet.d21;

public final class PathShape implements d21 {
   public final Path path = new Path();
   public float[] points;
   public RectF bounds;
}
