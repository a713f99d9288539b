// Stand-in for Material's default corners and edges under the app's name: the default corners and edges of shapes.
package app.sheet;

public final class ShapeDefaults {
    private ShapeDefaults() {
    }

    public static EdgeStyle defaultEdge() {
        return new EdgeStyle();
    }

    // Family 0 is rounded corners.
    public static CornerStyle cornerForFamily(int family) {
        return family == 0 ? new RoundedCornerTreatment() : new CornerStyle();
    }
}
