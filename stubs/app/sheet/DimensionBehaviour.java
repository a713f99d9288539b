package app.sheet;

// Stand-in for ConstraintWidget.DimensionBehaviour under the app's name: how a widget's size is given along one axis.
public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT
}
