/*
 * Callback that supplies a point for a given integer index.
 */
package app.sheet;

import android.graphics.PointF;

public interface PointProvider {
    PointF getPoint(int i);
}
