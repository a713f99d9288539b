// Stand-in for Material's CircularRevealWidget.RevealInfo under the app's name: three mutable floats.
package app.sheet;

public class FloatTriple {
    public float first;
    public float second;
    public float third;
}
