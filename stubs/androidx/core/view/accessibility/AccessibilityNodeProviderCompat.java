// Stand-in for androidx.core.view.accessibility.AccessibilityNodeProviderCompat (type only).
package androidx.core.view.accessibility;

public class AccessibilityNodeProviderCompat {
}
