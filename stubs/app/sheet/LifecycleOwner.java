// Stand-in for LifecycleOwner under the app's name: something that has a lifecycle (type only).
package app.sheet;

public interface LifecycleOwner {
}
