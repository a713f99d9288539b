package app.sheet;

// Paints shadows (type only).
public class ShadowPainter {
}
