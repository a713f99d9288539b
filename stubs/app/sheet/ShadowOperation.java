// Stand-in for Material's ShapePath shadow operation under the app's name: one step of drawing a shape's shadow.
package app.sheet;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowOperation {
    public abstract void draw(Matrix matrix, ShadowPainter painter, int size, Canvas canvas);
}
