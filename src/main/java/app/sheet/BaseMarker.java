package app.sheet;

// A marker interface; it only tags types.
public interface BaseMarker {
}
