package app.sheet;

// Marks a chain entry that wants to hear where it was placed.
public interface PositionAwareEntry {
}
