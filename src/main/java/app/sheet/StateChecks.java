package app.sheet;

// Precondition check: throws IllegalStateException when the condition is false.
public final class StateChecks {
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
