// Stand-in for Media3 PlayerControlView's visibility listener under the app's name: visibility listener that refreshes its target when the controls show or hide.
package app.sheet;

public class ControllerVisibilityListener implements VisibilityListener {
    public final VisibilityUpdater target;

    public ControllerVisibilityListener(VisibilityUpdater target) {
        this.target = target;
    }
}
