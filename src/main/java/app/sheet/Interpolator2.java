package app.sheet;

// Default listener of insets animations (no members used).
public class Interpolator2 {
}
