package app.sheet;

// Stand-in for Material's CornerTreatment under the app's name: how a shape's corner is drawn.
public class CornerStyle {
}
