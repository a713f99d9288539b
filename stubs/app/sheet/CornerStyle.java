// Stand-in for Material's CornerTreatment under the app's name: how a shape's corner is drawn.
package app.sheet;

public class CornerStyle {
}
