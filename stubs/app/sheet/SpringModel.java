// Stand-in for dynamicanimation's SpringForce under the app's name: a spring: its rest position and the thresholds under which it counts as settled.
package app.sheet;

public abstract class SpringModel {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    // Where a value with the given velocity is after the given time.
    public abstract SpringState update(double value, double velocity, long deltaTime);
}
