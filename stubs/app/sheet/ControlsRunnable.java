package app.sheet;

// Stand-in for Media3 PlayerControlViewLayoutManager's runnables under the app's name: a delayed step of the player controls' show/hide logic, told apart by kind.
public final class ControlsRunnable implements Runnable {
    public final ControlsVisibilityController controller;
    public final int kind;

    public ControlsRunnable(ControlsVisibilityController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
