package app.sheet;

// Tracks queued elements (type only).
public class ElementTracker {
}
