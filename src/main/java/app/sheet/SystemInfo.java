package app.sheet;

import android.os.Build;

// Facts about the device.
public final class SystemInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
