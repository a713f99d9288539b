package app.sheet;

// A spring's position and velocity at one moment.
public class SpringState {
    public float position;
    public float velocity;
}
