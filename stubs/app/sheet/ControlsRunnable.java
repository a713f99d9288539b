// Stand-in for Media3 PlayerControlViewLayoutManager's runnables under the app's name: a delayed step of the player controls' show/hide logic (no step to take here).
package app.sheet;

public final class ControlsRunnable implements Runnable {
    public ControlsRunnable(ControlsVisibilityController controller, int kind) {
    }

    @Override
    public void run() {
    }
}
