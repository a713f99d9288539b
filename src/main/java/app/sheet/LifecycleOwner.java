package app.sheet;

// Something that has a lifecycle (type only).
public interface LifecycleOwner {
}
