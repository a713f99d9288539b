package app.sheet;

// Whether a one-time start has already happened.
public class LaunchState {
    public boolean started;
}
