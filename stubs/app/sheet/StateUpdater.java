// Stand-in for a Material state updater under the app's name: something whose state can be brought up to date.
package app.sheet;

public interface StateUpdater {
    void update(boolean animate);
}
