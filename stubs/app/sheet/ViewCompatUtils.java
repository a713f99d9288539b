// Stand-in for AppCompat's ViewUtils under the app's name: facts about the platform's view support.
package app.sheet;

public final class ViewCompatUtils {
    public static final boolean sdkSupported = true;

    private ViewCompatUtils() {
    }
}
