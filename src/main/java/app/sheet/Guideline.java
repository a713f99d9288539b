/*
 * Models a straight guide line inside a parent container for a layout solver. The guide owns a
 * single anchor: the top one for orientation 0 and the left one for orientation 1. It reports that
 * anchor in every slot of its anchor lists. addToSolver turns the guide's settings into solver
 * constraints, choosing a fixed position, a begin offset, an end offset or a percentage, in that
 * order. updateMargins later reads the solved value back into x or y, with the guide spanning the
 * parent.
 */
package app.sheet;

import java.util.HashMap;

public final class Guideline extends LayoutWidget {
    /**
     * Minus one marks each of percent, beginOffset and endOffset as unset; addToSolver uses the
     * first of the fixed position, beginOffset, endOffset and percent that is set.
     */
    public float percent = -1f;
    public int beginOffset = -1;
    public int endOffset = -1;
    /**
     * Starts as the top anchor to match the default orientation 0; setOrientation swaps it.
     */
    public LayoutAnchor anchor = topAnchor;
    public int orientation = 0;
    /**
     * Set by setGuidePosition and cleared once addToSolver has pushed the fixed position into a
     * solver.
     */
    public boolean needsUpdate;

    /**
     * Reduces the inherited anchor list to the single guide anchor and points every slot of
     * listAnchors at it, the same rebuild setOrientation does on a change.
     */
    public Guideline() {
        anchors.clear();
        anchors.add(anchor);
        for (int i = 0; i < listAnchors.length; i++) {
            listAnchors[i] = anchor;
        }
    }

    /**
     * Both update queries report the same needsUpdate flag.
     */
    @Override
    public final boolean hasPendingUpdate() {
        return needsUpdate;
    }

    @Override
    public final boolean isUpdateRequested() {
        return needsUpdate;
    }

    /**
     * Fixes the anchor's value and flags it, so the next addToSolver call uses this position
     * instead of the offsets or the percent.
     */
    public final void setGuidePosition(int position) {
        anchor.setFinalValue(position);
        needsUpdate = true;
    }

    public final void setOrientation(int value) {
        // Returning on an unchanged value avoids rebuilding the lists; any value other than 1
        // selects the top anchor.
        if (orientation == value) return;

        orientation = value;
        anchors.clear();
        // Orientation 1 follows the left anchor, 0 the top anchor
        anchor = (orientation == 1) ? leftAnchor : topAnchor;
        anchors.add(anchor);

        for (int i = 0; i < listAnchors.length; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final boolean isGuideline() {
        return true;
    }

    @Override
    public final void copyFrom(LayoutWidget other, HashMap hashMap) {
        super.copyFrom(other, hashMap);
        Guideline source = (Guideline) other;
        this.percent = source.percent;
        this.beginOffset = source.beginOffset;
        this.endOffset = source.endOffset;
        setOrientation(source.orientation);
    }

    @Override
    public final LayoutAnchor getAnchor(int type) {
        // Type codes start at 1; 0 stands for a missing type
        if (type == 0) {
            throw new NullPointerException();
        }
        // After the shift, types 2 and 4 return the anchor only for orientation 1, and types 3 and
        // 5 only for orientation 0. For example, getAnchor(3) on a guide of orientation 0 hits
        // case 2 and returns the anchor, while getAnchor(2) returns null.
        switch (type - 1) {
            case 1:
            case 3:
                return (orientation == 1) ? anchor : null;

            case 2:
            case 4:
                return (orientation == 0) ? anchor : null;

            default:
                return null;
        }
    }

    @Override
    public final void updateMargins(LayoutSolver solver, boolean optimized) {
        if (parent == null) return;

        // The solved value becomes x for orientation 1 or y otherwise; the guide then spans the
        // full parent height or width with zero thickness.
        int value = solver.getObjectVariableValue(anchor);
        if (orientation == 1) {
            x = value;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = value;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    @Override
    public final void addToSolver(LayoutSolver solver, boolean isVertical) {
        // The cast throws ClassCastException when the parent is a widget but not a container; only
        // a missing parent returns early.
        LayoutContainer container = (LayoutContainer) parent;
        if (container == null) return;

        // Types 2 and 4 with behaviour index 0 are the defaults. Orientation 0 swaps them for
        // types 3 and 5 with index 1, so the wrap check looks at the parent dimension on the
        // guide's own axis.
        LayoutAnchor left = container.getAnchor(2);
        LayoutAnchor right = container.getAnchor(4);

        LayoutWidget parentWidget = parent;
        boolean parentWraps = parentWidget != null
                && parentWidget.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT;

        if (orientation == 0) {
            left = container.getAnchor(3);
            right = container.getAnchor(5);

            LayoutWidget verticalParent = parent;
            parentWraps = verticalParent != null
                    && verticalParent.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT;
        }

        // A fixed position wins: the anchor variable is set equal to the stored final value. A
        // wrapping parent also gets addGreaterThan links between the guide and the parent's edges.
        if (needsUpdate && anchor.hasFinalValue) {
            SolverVariable var = solver.createObjectVariable(anchor);
            int margin = anchor.getFinalValue();
            solver.addEquality(var, margin);

            if (beginOffset != -1) {
                if (parentWraps) {
                    solver.addGreaterThan(solver.createObjectVariable(right), var, 0, 5);
                }
            } else if (endOffset != -1 && parentWraps) {
                SolverVariable rightVar = solver.createObjectVariable(right);
                solver.addGreaterThan(var, solver.createObjectVariable(left), 0, 5);
                solver.addGreaterThan(rightVar, var, 0, 5);
            }

            // Clearing the flag makes the fixed position a one-time input; later calls fall
            // through to the offset and percent branches.
            needsUpdate = false;
            return;
        }

        if (beginOffset != -1) {
            SolverVariable guide = solver.createObjectVariable(anchor);
            SolverVariable start = solver.createObjectVariable(left);
            solver.addEquality(guide, start, beginOffset, 8);

            if (parentWraps) {
                solver.addGreaterThan(solver.createObjectVariable(right), guide, 0, 5);
            }
            return;
        }

        if (endOffset != -1) {
            SolverVariable guide = solver.createObjectVariable(anchor);
            SolverVariable end = solver.createObjectVariable(right);
            // The offset is negated because it counts back from the end edge: an endOffset of 24
            // is passed as -24.
            solver.addEquality(guide, end, -endOffset, 8);

            if (parentWraps) {
                solver.addGreaterThan(guide, solver.createObjectVariable(left), 0, 5);
                solver.addGreaterThan(end, guide, 0, 5);
            }
            return;
        }

        // The row carries -1 for the guide and percent for the end edge, and leaves the start edge
        // out; a percent of 0.25 gives the end edge a coefficient of 0.25.
        if (percent != -1.0f) {
            SolverVariable guide = solver.createObjectVariable(anchor);
            SolverVariable end = solver.createObjectVariable(right);
            float ratio = percent;

            SolverRow row = solver.createRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(end, ratio);
            solver.addConstraint(row);
        }
    }
}
