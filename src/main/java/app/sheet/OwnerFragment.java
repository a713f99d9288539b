package app.sheet;

// Runs the work it has scheduled.
public interface OwnerFragment {
    void runScheduled();
}
