package app.sheet;

// Stand-in for Media3's TimedValueQueue under the app's name: tracks queued elements (type only).
public class ElementTracker {
}
