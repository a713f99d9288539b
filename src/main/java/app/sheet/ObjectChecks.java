package app.sheet;

// Checks on objects.
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
