package app.sheet;

// Stand-in for a library content-observer target under the app's name: what a content observer notifies (type only).
public interface ObserverTarget {
}
