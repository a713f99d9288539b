package app.sheet;

import java.util.LinkedHashMap;

// A row (linear constraint) of the layout solver: its variables with their coefficients.
public class SolverRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
}
