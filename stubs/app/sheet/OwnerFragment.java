// Stand-in for a Fragment-internal task owner under the app's name: runs the work it has scheduled.
package app.sheet;

public interface OwnerFragment {
    void runScheduled();
}
