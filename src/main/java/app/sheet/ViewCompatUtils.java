package app.sheet;

// Facts about the platform's view support.
public final class ViewCompatUtils {
    public static final boolean sdkSupported = true;

    private ViewCompatUtils() {
    }
}
