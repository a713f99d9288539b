// Stand-in for Media3's Assertions under the app's name: precondition check: throws IllegalStateException when the condition is false.
package app.sheet;

public final class StateChecks {
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
