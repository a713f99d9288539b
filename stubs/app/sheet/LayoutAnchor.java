// Stand-in for ConstraintLayout's ConstraintAnchor under the app's name: an anchor (side) of a layout widget; it may carry a resolved final position.
package app.sheet;

public class LayoutAnchor {
    public boolean hasFinalValue;
    public int finalValue;

    public void setFinalValue(int value) {
        finalValue = value;
        hasFinalValue = true;
    }

    public int getFinalValue() {
        return finalValue;
    }
}
