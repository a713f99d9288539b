package app.sheet;

// Builds a scope from a context (shrunk name, kept as the code names it).
public final class sc0 {
    public static Object e(Object context) {
        return context;
    }
}
