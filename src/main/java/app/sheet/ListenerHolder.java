package app.sheet;

// Takes values offered to it.
public interface ListenerHolder {
    Object offer(Object value);
}
