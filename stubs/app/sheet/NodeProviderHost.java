package app.sheet;

// Stand-in for AndroidX Core's AccessibilityNodeProviderCompat under the app's name: the host of an accessibility node provider (type only).
public class NodeProviderHost {
}
