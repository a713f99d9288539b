/*
 * Abstract base whose subclasses all share one static Key, ContextKey(0).
 */
package app.sheet;

public abstract class KeyedContextElement extends ContextElementBase {
    public static final ContextKey Key = new ContextKey(0);

    protected KeyedContextElement() {
        super(null);
    }
}
