package app.sheet;

// Tracker handed to a change-list operation (type only).
public class ChangeTracker {
}
