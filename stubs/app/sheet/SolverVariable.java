package app.sheet;

// Stand-in for ConstraintLayout's SolverVariable under the app's name: a variable of the layout solver and the value found for it.
public class SolverVariable {
    public int computedValue;
}
