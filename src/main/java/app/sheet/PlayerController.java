package app.sheet;

// Controller of a player's controls: its UX state, and the pending request to show all bars.
public abstract class PlayerController {
    public boolean needToShowBars;
    public Runnable showAllBarsRunnable;

    public abstract void setState(int state);

    public void setUxState(int state) {
        setState(state);
    }
}
