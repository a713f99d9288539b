package app.sheet;

// Marker of a modifier node that carries semantics.
public interface SemanticsModifier {
}
