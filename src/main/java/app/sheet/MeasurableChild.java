package app.sheet;

// A child that can be measured under given constraints.
public interface MeasurableChild {
    PlacedChild measure(long constraints);
}
