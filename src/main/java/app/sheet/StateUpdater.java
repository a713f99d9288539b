package app.sheet;

// Something whose state can be brought up to date.
public interface StateUpdater {
    void update(boolean animate);
}
