package app.sheet;

// Result of a font request (type only).
public interface FontResult {
}
