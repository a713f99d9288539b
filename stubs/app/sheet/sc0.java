// Stand-in for kotlinx-coroutines' CoroutineScope factory under the app's name: builds a scope from a context (shrunk name, kept as the code names it).
package app.sheet;

public final class sc0 {
    public static Object e(Object context) {
        return context;
    }
}
