// Stand-in for LifecycleEventObserver under the app's name: hears each lifecycle event of its owner.
package app.sheet;

public interface LifecycleListener {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
