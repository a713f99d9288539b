// Stand-in for dynamicanimation's MassState under the app's name: a spring's position and velocity at one moment.
package app.sheet;

public class SpringState {
    public float position;
    public float velocity;
}
