// Stand-in for Compose UI's animator-scale signal channel under the app's name: takes values offered to it.
package app.sheet;

public interface ListenerHolder {
    Object offer(Object value);
}
