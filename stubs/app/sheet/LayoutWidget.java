// Stand-in for ConstraintLayout's ConstraintWidget under the app's name: a widget of a constraint layout: its anchors, parent, position, size and how each size is given.
package app.sheet;

import java.util.ArrayList;
import java.util.HashMap;

public class LayoutWidget {
    public final LayoutAnchor leftAnchor = new LayoutAnchor();
    public final LayoutAnchor topAnchor = new LayoutAnchor();
    public final LayoutAnchor rightAnchor = new LayoutAnchor();
    public final LayoutAnchor bottomAnchor = new LayoutAnchor();
    public final ArrayList<LayoutAnchor> anchors = new ArrayList<>();
    public final LayoutAnchor[] listAnchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    public final DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    public LayoutWidget parent;
    public int x;
    public int y;
    public int width;
    public int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasPendingUpdate() {
        return false;
    }

    public boolean isUpdateRequested() {
        return false;
    }

    public boolean isGuideline() {
        return false;
    }

    /**
     * Copies only position and size, unlike ConstraintLayout's ConstraintWidget, which also copies
     * anchors and dimension behaviours.
     */
    public void copyFrom(LayoutWidget other, HashMap map) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
    }

    /** 2 left, 3 top, 4 right, 5 bottom. */
    public LayoutAnchor getAnchor(int type) {
        switch (type) {
            case 2:
                return leftAnchor;
            case 3:
                return topAnchor;
            case 4:
                return rightAnchor;
            case 5:
                return bottomAnchor;
            default:
                return null;
        }
    }

    public void updateMargins(LayoutSolver solver, boolean optimized) {
    }

    /**
     * Adds nothing here, unlike ConstraintLayout, whose widget adds its anchor constraints to the
     * solver.
     */
    public void addToSolver(LayoutSolver solver, boolean optimize) {
    }
}
