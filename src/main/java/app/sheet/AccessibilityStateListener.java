/*
 * Keeps the owning AccessibilityBridge's cached list of enabled accessibility services in step
 * with the system's accessibility on/off state.
 */
package app.sheet;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityBridge owner;

    public AccessibilityStateListener(AccessibilityBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        // When accessibility is on, every enabled service of any feedback type is fetched; when it
        // is off, the list becomes empty.
        this.owner.enabledServices = enabled ? this.owner.accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : CollectionsKt.emptyList();
    }
}
