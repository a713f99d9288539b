package app.sheet;

// Something that can be refreshed.
public interface ActionTarget {
    void refresh();

    default void performAction() {
    }
}
