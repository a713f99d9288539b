// Stand-in for Media3 PlayerControlView's visibility update under the app's name: brings a view's visibility up to date for its owner (nothing to update here).
package app.sheet;

public class VisibilityUpdater {
    public VisibilityUpdater(int kind, Object owner) {
    }

    public void refresh() {
    }
}
