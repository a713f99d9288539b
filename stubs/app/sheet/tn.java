package app.sheet;

// Stand-in for Compose runtime's CompositionLocal under the app's name: a composition local: a value provided down a tree, made by its default factory when none is provided.
public abstract class tn {
    public final ha0 defaultFactory;

    public tn(ha0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
