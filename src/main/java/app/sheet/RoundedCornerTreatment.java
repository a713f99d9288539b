/*
 * Builds a quarter-circle corner with effective radius r = radius × interpolation. The path starts
 * at (0, r) and sweeps 90° from 180° inside a 2r square. For example, radius 8 at 0.5 gives r = 4
 * and an 8×8 box.
 */
package app.sheet;

public final class RoundedCornerTreatment extends CornerStyle {
    @Override
    public void getCornerPath(float interpolation, float radius, ShapePath shapePath) {
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 90.0f);
        float diameter = 2.0f * radius * interpolation;
        shapePath.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
