// Stand-in for Material's CornerTreatment under the app's name: how a shape's corner is drawn.
package app.sheet;

public class CornerStyle {
    /** The path of a corner; this base corner adds nothing to it. */
    public void getCornerPath(float interpolation, float radius, ShapePath shapePath) {
    }
}
