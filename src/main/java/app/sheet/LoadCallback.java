package app.sheet;

// Told when loading finished, so that dependent views can be updated.
public abstract class LoadCallback {
    public void scheduleUpdate() {
    }
}
