// Stand-in for Material's Preconditions under the app's name: checks on objects.
package app.sheet;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
