package app.sheet;

// Visibility listener that refreshes its target when the controls show or hide.
public class ControllerVisibilityListener implements VisibilityListener {
    public final VisibilityUpdater target;

    public ControllerVisibilityListener(VisibilityUpdater target) {
        this.target = target;
    }
}
