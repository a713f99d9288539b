package app.sheet;

// Stand-in for Compose UI's Measurable under the app's name: a child that can be measured under given constraints.
public interface MeasurableChild {
    PlacedChild measure(long constraints);
}
