// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat under the app's name: the host of an accessibility node provider (type only).
package app.sheet;

public class NodeProviderHost {
}
