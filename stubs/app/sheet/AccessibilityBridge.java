// Stand-in for Compose UI's accessibility delegate state under the app's name: Compose's accessibility state: the system accessibility manager and the services enabled in it.
package app.sheet;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityBridge {
    public AccessibilityManager accessibilityManager;
    public List enabledServices;
}
