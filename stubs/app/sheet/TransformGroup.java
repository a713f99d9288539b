package app.sheet;

// Stand-in for an unidentified library's transform group under the app's name: a group of transform steps applied in order.
public class TransformGroup {
    public final TransformStep[] steps;

    public TransformGroup(TransformStep... steps) {
        this.steps = steps;
    }
}
