// Stand-in for androidx.activity's started state under the app's name: whether its owner is started.
package app.sheet;

public class StateHolder2 {
    public boolean isStarted;
}
