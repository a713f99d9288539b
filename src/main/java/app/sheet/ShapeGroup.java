/*
 * Draws a group of shadow operations in list order. Each child is drawn with the group's own
 * transform in place of the matrix passed to draw, using the same painter, size and canvas.
 */
package app.sheet;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup extends ShadowOperation {
    public final Matrix transform;
    public final List children;

    public ShapeGroup(ArrayList children, Matrix transform) {
        super();

        this.children = children;
        this.transform = transform;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int size, Canvas canvas) {
        for (ShadowOperation operation : (List<ShadowOperation>) this.children) {
            operation.draw(this.transform, painter, size, canvas);
        }
    }
}
