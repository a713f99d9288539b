// Stand-in for a library content-observer target under the app's name: something that can be refreshed.
package app.sheet;

public interface ActionTarget {
    void refresh();

    default void performAction() {
    }
}
