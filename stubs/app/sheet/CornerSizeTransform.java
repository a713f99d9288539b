// Stand-in for Material's CornerSize operator under the app's name: turns one corner size into another.
package app.sheet;

public interface CornerSizeTransform {
    CornerDimension apply(CornerDimension size);
}
