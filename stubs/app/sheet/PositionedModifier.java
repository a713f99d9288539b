package app.sheet;

// Stand-in for Compose UI's OnGloballyPositionedModifier under the app's name: a modifier told of its placement.
public interface PositionedModifier {
}
