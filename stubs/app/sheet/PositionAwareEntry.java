// Stand-in for Compose UI's LayoutAwareModifierNode under the app's name: marks a chain entry that wants to hear where it was placed.
package app.sheet;

public interface PositionAwareEntry {
}
