/*
 * Passes a list of extra-data key names to an accessibility node through one shared, stateless
 * instance.
 */
package app.sheet;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public final class AccessibilityExtras {
    public static final AccessibilityExtras INSTANCE = new AccessibilityExtras();

    public final void setExtraData(AccessibilityNodeInfo info, List<String> extraDataKeys) {
        info.setAvailableExtraData(extraDataKeys);
    }
}
