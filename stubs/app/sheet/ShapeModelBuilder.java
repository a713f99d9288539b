// Stand-in for Material's ShapeAppearanceModel.Builder under the app's name: collects the corners, corner sizes and edges of a ShapeModel.
package app.sheet;

public final class ShapeModelBuilder {
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;
    public CornerDimension topLeftCornerSize;
    public CornerDimension topRightCornerSize;
    public CornerDimension bottomRightCornerSize;
    public CornerDimension bottomLeftCornerSize;
    public EdgeStyle topLeftEdge;
    public EdgeStyle topRightEdge;
    public EdgeStyle bottomRightEdge;
    public EdgeStyle bottomLeftEdge;

    // Starts from rounded corners of size 0 and default edges.
    public ShapeModelBuilder() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new FixedCornerSize(0.0F);
        topRightCornerSize = new FixedCornerSize(0.0F);
        bottomRightCornerSize = new FixedCornerSize(0.0F);
        bottomLeftCornerSize = new FixedCornerSize(0.0F);
        topLeftEdge = ShapeDefaults.defaultEdge();
        topRightEdge = ShapeDefaults.defaultEdge();
        bottomRightEdge = ShapeDefaults.defaultEdge();
        bottomLeftEdge = ShapeDefaults.defaultEdge();
    }

    // Leaves every field unset.
    public ShapeModelBuilder(int ignored) {
    }

    // The size a corner style implies by itself; none of these styles implies one, so -1.
    public static float cornerStyleSize(CornerStyle style) {
        return -1f;
    }

    public ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = topLeftCorner;
        model.topRightCorner = topRightCorner;
        model.bottomRightCorner = bottomRightCorner;
        model.bottomLeftCorner = bottomLeftCorner;
        model.topLeftCornerSize = topLeftCornerSize;
        model.topRightCornerSize = topRightCornerSize;
        model.bottomRightCornerSize = bottomRightCornerSize;
        model.bottomLeftCornerSize = bottomLeftCornerSize;
        model.topLeftEdge = topLeftEdge;
        model.topRightEdge = topRightEdge;
        model.bottomRightEdge = bottomRightEdge;
        model.bottomLeftEdge = bottomLeftEdge;
        return model;
    }
}
