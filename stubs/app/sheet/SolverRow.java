// Stand-in for ConstraintLayout's ArrayRow under the app's name: a row (linear constraint) of the layout solver: its variables with their coefficients.
package app.sheet;

import java.util.LinkedHashMap;

public class SolverRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
}
