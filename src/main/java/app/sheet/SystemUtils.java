/*
 * Thin static wrappers over the PowerManager power-save check and Locale.toLanguageTag.
 */
package app.sheet;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemUtils {
    public static boolean isPowerSaving(PowerManager manager) {
        return manager.isPowerSaveMode();
    }

    public static String languageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
