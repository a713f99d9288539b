package app.sheet;

// A modifier told of its placement.
public interface PositionedModifier {
}
