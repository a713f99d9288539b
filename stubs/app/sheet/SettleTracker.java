// Stand-in for Material SideSheetBehavior's settling tracker under the app's name: posted settling step of a side sheet: the behavior, the state it settles to, and whether it is posted.
package app.sheet;

public class SettleTracker {
    public Object behavior;
    public int targetState;
    public boolean posted;

    public void continueSettlingToState(int state) {
        targetState = state;
        posted = true;
    }
}
