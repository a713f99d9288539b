package app.sheet;

// A map whose key or value views are backed by it (type only).
public interface BackingMap {
}
