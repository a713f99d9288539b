package app.sheet;

// A listener of changes (type only).
public interface ChangeListener {
}
