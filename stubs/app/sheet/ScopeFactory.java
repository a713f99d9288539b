// Stand-in for kotlinx-coroutines' CoroutineScope factory under the app's name: builds a scope from a context.
package app.sheet;

public final class ScopeFactory {
    public static Object createScope(Object context) {
        return context;
    }
}
