package app.sheet;

// A shape (type only).
public interface d21 {
}
