// Stand-in for Media3's PlayerControlViewLayoutManager under the app's name: controller of a player's controls: its UX state, and the pending request to show all bars.
package app.sheet;

public abstract class PlayerController {
    public boolean needToShowBars;
    public Runnable showAllBarsRunnable;

    public abstract void setState(int state);

    public void setUxState(int state) {
        setState(state);
    }
}
