// Stand-in for a kotlinx-coroutines context holder under the app's name: holder of the shared context element.
package app.sheet;

public final class SharedContextElements {
    public static final SharedContextElement SHARED = new SharedContextElement();
}
