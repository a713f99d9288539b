package app.sheet;

// Three mutable floats.
public class FloatTriple {
    public float first;
    public float second;
    public float third;
}
