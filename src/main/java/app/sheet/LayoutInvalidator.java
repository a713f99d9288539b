package app.sheet;

// Something whose layout can be invalidated.
public interface LayoutInvalidator {
    void invalidate(boolean requestLayout);
}
