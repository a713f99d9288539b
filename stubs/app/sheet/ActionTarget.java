package app.sheet;

// Stand-in for a library content-observer target under the app's name: something that can be refreshed.
public interface ActionTarget {
    void refresh();

    default void performAction() {
    }
}
