// Stand-in for a Compose listener under the app's name: a listener of changes (type only).
package app.sheet;

public interface ChangeListener {
}
