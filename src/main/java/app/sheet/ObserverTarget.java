package app.sheet;

// What a content observer notifies (type only).
public interface ObserverTarget {
}
