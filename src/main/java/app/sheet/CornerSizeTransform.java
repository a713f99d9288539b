package app.sheet;

// Turns one corner size into another.
public interface CornerSizeTransform {
    CornerDimension apply(CornerDimension size);
}
