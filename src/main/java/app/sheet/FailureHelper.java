package app.sheet;

// Reports an unexpected value.
public final class FailureHelper {
    private FailureHelper() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
