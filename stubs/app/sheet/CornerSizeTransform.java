package app.sheet;

// Stand-in for Material's CornerSize operator under the app's name: turns one corner size into another.
public interface CornerSizeTransform {
    CornerDimension apply(CornerDimension size);
}
