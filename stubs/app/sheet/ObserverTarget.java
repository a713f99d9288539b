// Stand-in for a library content-observer target under the app's name: what a content observer notifies (type only).
package app.sheet;

public interface ObserverTarget {
}
