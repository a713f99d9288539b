// Stand-in for a Material state target under the app's name: something that can be put into a state; also the range clamp its callers use.
package app.sheet;

public class StateControl {
    public int state;

    public void applyState(int state) {
        this.state = state;
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }
}
