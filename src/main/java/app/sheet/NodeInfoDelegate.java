/*
 * Accessibility node provider built on NodeProviderBase whose extra-data hook puts nothing into
 * the node info or the bundle for any virtual view.
 */
package app.sheet;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoDelegate extends NodeProviderBase {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        ((NodeProviderHost) host).getClass();
    }

    public NodeInfoDelegate(NodeProviderHost providerHost) {
        super(providerHost);
    }
}
