package app.sheet;

// Stand-in for Kotlin's AbstractCoroutineContextElement under the app's name: a context element with its key.
public abstract class ContextElementBase {
    public final Object key;

    public ContextElementBase(Object key) {
        this.key = key;
    }
}
