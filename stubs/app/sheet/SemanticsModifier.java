package app.sheet;

// Stand-in for Compose UI's SemanticsModifierNode under the app's name: marker of a modifier node that carries semantics.
public interface SemanticsModifier {
}
