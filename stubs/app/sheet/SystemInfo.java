// Stand-in for Media3's Util.SDK_INT under the app's name: facts about the device.
package app.sheet;

import android.os.Build;

public final class SystemInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
