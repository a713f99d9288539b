/*
 * Reads the calling app's own PackageInfo with no extra flags.
 */
package app.sheet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoCompat {
    public static PackageInfo getPackageInfoCompat(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
        // PackageManager.PackageInfoFlags exists only from API 33; throws NameNotFoundException if
        // the package lookup fails.
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
}
