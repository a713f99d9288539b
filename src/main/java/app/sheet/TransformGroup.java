package app.sheet;

// A group of transform steps applied in order.
public class TransformGroup {
    public final TransformStep[] steps;

    public TransformGroup(TransformStep... steps) {
        this.steps = steps;
    }
}
