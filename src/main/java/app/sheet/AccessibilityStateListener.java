package app.sheet;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityBridge owner;

    public AccessibilityStateListener(AccessibilityBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        this.owner.enabledServices = z ? this.owner.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyItems.INSTANCE;
    }
}
