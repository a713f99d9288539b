/*
 * Animator evaluator whose mode picks what it blends. Modes 0 and 1 interpolate rectangles edge by
 * edge, and any other mode morphs arrays of path segments. Results are written into the cache
 * object and returned, so each call can overwrite the value handed out by the previous call. The
 * constructor shown sets mode 1 with the supplied rectangle as the cache.
 */
package app.sheet;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class MultiTypeEvaluator implements TypeEvaluator {
    public final int mode;
    /**
     * Reused output: a Rect in the rectangle modes and a path-segment array in the morph mode.
     */
    public Object cache;

    public MultiTypeEvaluator(Rect rect) {
        this.mode = 1;
        this.cache = rect;
    }

    /**
     * Each edge moves by the fraction of its distance, truncated toward zero. For example, left
     * moving from 0 to 100 at 0.25 gives 25, and from 0 to 10 at 0.15 gives 1.
     */
    public final Rect interpolateRect(float f, Rect rect, Rect rect2) {
        switch (this.mode) {
            case 0: {
                int left = rect.left + ((int) ((rect2.left - rect.left) * f));
                int top = rect.top + ((int) ((rect2.top - rect.top) * f));
                int right = rect.right + ((int) ((rect2.right - rect.right) * f));
                int bottom = rect.bottom + ((int) ((rect2.bottom - rect.bottom) * f));
                Rect cached = (Rect) this.cache;
                Rect result;
                // Mode 0 allocates a new Rect when the cache is null. The default branch writes
                // into the cache unconditionally.
                if (cached == null) {
                    result = new Rect(left, top, right, bottom);
                } else {
                    cached.set(left, top, right, bottom);
                    result = (Rect) this.cache;
                }
                return result;
            }
            default: {
                int left = rect.left + ((int) ((rect2.left - rect.left) * f));
                int top = rect.top + ((int) ((rect2.top - rect.top) * f));
                int right = rect.right + ((int) ((rect2.right - rect.right) * f));
                int bottom = rect.bottom + ((int) ((rect2.bottom - rect.bottom) * f));
                ((Rect) this.cache).set(left, top, right, bottom);
                return (Rect) this.cache;
            }
        }
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return interpolateRect(f, (Rect) obj, (Rect) obj2);
            case 1:
                return interpolateRect(f, (Rect) obj, (Rect) obj2);
            default:
                PathDataSegment[] fromNodes = (PathDataSegment[]) obj;
                PathDataSegment[] toNodes = (PathDataSegment[]) obj2;
                // Both arrays must be morph-compatible, otherwise the call throws.
                if (!PathDataUtils.canMorph(fromNodes, toNodes)) {
                    throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
                }
                // The cache is replaced by a deep copy of the start nodes whenever it is not
                // compatible with them, so that later frames have matching nodes to write into.
                if (!PathDataUtils.canMorph((PathDataSegment[]) this.cache, fromNodes)) {
                    this.cache = PathDataUtils.deepCopyNodes(fromNodes);
                }
                for (int i = 0; i < fromNodes.length; i++) {
                    PathDataSegment target = ((PathDataSegment[]) this.cache)[i];
                    PathDataSegment from = fromNodes[i];
                    PathDataSegment to = toNodes[i];
                    target.getClass();
                    target.type = from.type;
                    int j = 0;
                    while (true) {
                        float[] fromParams = from.params;
                        if (j >= fromParams.length) {
                            break;
                        }
                        // Each parameter is a straight blend. For example, at f = 0.25, a start of
                        // 4 and an end of 8 give 5.
                        target.params[j] = (to.params[j] * f) + (fromParams[j] * (1.0f - f));
                        j++;
                    }
                }
                return (PathDataSegment[]) this.cache;
        }
    }
}
