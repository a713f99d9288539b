package app.sheet;

// A delayed step of the player controls' show/hide logic, told apart by kind.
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
