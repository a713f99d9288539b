// Stand-in for AndroidX Core's PathParser under the app's name: helpers for arrays of path data segments.
package app.sheet;

public final class PathDataUtils {
    private PathDataUtils() {
    }

    // Two paths can morph when they have the same commands with the same numbers of parameters.
    public static boolean canMorph(PathDataSegment[] from, PathDataSegment[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    public static PathDataSegment[] deepCopyNodes(PathDataSegment[] source) {
        PathDataSegment[] copy = new PathDataSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataSegment(source[i].type, source[i].params.clone());
        }
        return copy;
    }
}
