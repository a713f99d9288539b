package app.sheet;

// Stand-in for dynamicanimation's MassState under the app's name: a spring's position and velocity at one moment.
public class SpringState {
    public float position;
    public float velocity;
}
