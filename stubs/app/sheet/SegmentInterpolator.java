// Stand-in for Material's indicator interpolators under the app's name: interpolators of the segments of an indeterminate indicator (no members used).
package app.sheet;

public class SegmentInterpolator {
}
