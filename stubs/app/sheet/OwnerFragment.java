package app.sheet;

// Stand-in for a Fragment-internal task owner under the app's name: runs the work it has scheduled.
public interface OwnerFragment {
    void runScheduled();
}
