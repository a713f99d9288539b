// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat under the app's name: a platform node provider that hands its work to a host.
package app.sheet;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProviderBase extends AccessibilityNodeProvider {
    public final Object host;

    public NodeProviderBase(NodeProviderHost host) {
        this.host = host;
    }
}
