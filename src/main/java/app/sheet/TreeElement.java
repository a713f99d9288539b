package app.sheet;

// Base of an element of a JSON-like tree (no members used).
public abstract class TreeElement {
}
