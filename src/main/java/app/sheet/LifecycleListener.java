package app.sheet;

// Hears each lifecycle event of its owner.
public interface LifecycleListener {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
