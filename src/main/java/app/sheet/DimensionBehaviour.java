package app.sheet;

// How a widget's size is given along one axis.
public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT
}
