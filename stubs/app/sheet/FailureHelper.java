// Stand-in for dynamicanimation's failure check under the app's name: reports an unexpected value.
package app.sheet;

public final class FailureHelper {
    private FailureHelper() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
