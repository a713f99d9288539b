package app.sheet;

// A context element with its key.
public abstract class ContextElementBase {
    public final Object key;

    public ContextElementBase(Object key) {
        this.key = key;
    }
}
