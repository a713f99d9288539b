// Stand-in for an unidentified library's marker interface under the app's name: a marker interface; it only tags types.
package app.sheet;

public interface BaseMarker {
}
