// Stand-in for Compose UI's Measurable under the app's name: a child that can be measured under given constraints.
package app.sheet;

public interface MeasurableChild {
    PlacedChild measure(long constraints);
}
