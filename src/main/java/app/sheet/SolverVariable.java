package app.sheet;

// A variable of the layout solver and the value found for it.
public class SolverVariable {
    public int computedValue;
}
