// Stand-in for Kotlin's AbstractCoroutineContextElement under the app's name: a context element made with its key (constructor only).
package app.sheet;

public abstract class ContextElementBase {
    public ContextElementBase(Object key) {
    }
}
