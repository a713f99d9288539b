package app.sheet;

// Something listeners can be added to (type only).
public interface ListenerHost {
}
