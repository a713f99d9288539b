/*
 * Static helpers that parse a comma-separated language-tag string into a LocaleList and apply such
 * a list to a TextView's text.
 */
package app.sheet;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleCompat {
    public static LocaleList parseLocaleList(String str) {
        return LocaleList.forLanguageTags(str);
    }

    public static void applyTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
