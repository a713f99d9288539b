// Stand-in for a Material layout invalidation target under the app's name: something whose layout can be invalidated.
package app.sheet;

public interface LayoutInvalidator {
    void invalidate(boolean requestLayout);
}
