// Stand-in for Media3 PlayerControlView.VisibilityListener under the app's name: listener of a player control view's visibility (type only).
package app.sheet;

public interface VisibilityListener {
}
