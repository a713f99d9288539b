package app.sheet;

// Interpolators of the segments of an indeterminate indicator (no members used).
public class SegmentInterpolator {
}
