package app.sheet;

// Stand-in for LifecycleOwner under the app's name: something that has a lifecycle (type only).
public interface LifecycleOwner {
}
