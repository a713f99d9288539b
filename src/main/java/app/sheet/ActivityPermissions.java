/*
 * A static helper that asks an activity whether it should explain a permission before asking for
 * it.
 */
package app.sheet;

import android.app.Activity;

public abstract class ActivityPermissions {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
