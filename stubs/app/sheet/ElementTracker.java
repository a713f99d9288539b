// Stand-in for Media3's TimedValueQueue under the app's name: tracks queued elements (type only).
package app.sheet;

public class ElementTracker {
}
