package app.sheet;

// Stand-in for Compose UI's LayoutAwareModifierNode under the app's name: marks a chain entry that wants to hear where it was placed.
public interface PositionAwareEntry {
}
