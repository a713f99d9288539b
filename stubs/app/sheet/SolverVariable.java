// Stand-in for ConstraintLayout's SolverVariable under the app's name: a variable of the layout solver and the value found for it.
package app.sheet;

public class SolverVariable {
    public int computedValue;
}
