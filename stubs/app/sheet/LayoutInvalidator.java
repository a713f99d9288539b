package app.sheet;

// Stand-in for a Material layout invalidation target under the app's name: something whose layout can be invalidated.
public interface LayoutInvalidator {
    void invalidate(boolean requestLayout);
}
