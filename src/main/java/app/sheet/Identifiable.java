package app.sheet;

// Marks a node that can be told apart (type only).
public interface Identifiable {
}
