// Stand-in for Compose UI's OnGloballyPositionedModifier under the app's name: a modifier told of its placement.
package app.sheet;

public interface PositionedModifier {
}
