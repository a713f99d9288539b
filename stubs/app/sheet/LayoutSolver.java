// Stand-in for ConstraintLayout's LinearSystem under the app's name: the layout solver: one variable per anchor, and the constraints added between them.
package app.sheet;

import java.util.ArrayList;
import java.util.HashMap;

public class LayoutSolver {
    public final HashMap<Object, SolverVariable> variables = new HashMap<>();
    public final ArrayList<SolverRow> rows = new ArrayList<>();

    public SolverVariable createObjectVariable(Object anchor) {
        SolverVariable variable = variables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable();
            variables.put(anchor, variable);
        }
        return variable;
    }

    public int getObjectVariableValue(Object anchor) {
        SolverVariable variable = variables.get(anchor);
        return variable == null ? 0 : variable.computedValue;
    }

    public void addEquality(SolverVariable variable, int value) {
        variable.computedValue = value;
    }

    /**
     * Sets the first value at once and ignores strength, unlike ConstraintLayout's LinearSystem,
     * which adds a row that is solved later.
     */
    public void addEquality(SolverVariable first, SolverVariable second, int margin, int strength) {
        first.computedValue = second.computedValue + margin;
    }

    public void addGreaterThan(SolverVariable first, SolverVariable second, int margin, int strength) {
        if (first.computedValue < second.computedValue + margin) first.computedValue = second.computedValue + margin;
    }

    public SolverRow createRow() {
        return new SolverRow();
    }

    public void addConstraint(SolverRow row) {
        rows.add(row);
    }
}
