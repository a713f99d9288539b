package app.sheet;

// Stand-in for Compose UI's animator-scale signal channel under the app's name: takes values offered to it.
public interface ListenerHolder {
    Object offer(Object value);
}
