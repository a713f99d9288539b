// Stand-in for ConstraintWidget.DimensionBehaviour under the app's name: how a widget's size is given along one axis.
package app.sheet;

public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT
}
