package app.sheet;

// Whether its owner is started.
public class StateHolder2 {
    public boolean isStarted;
}
