package app.sheet;

// Stand-in for Kotlin's AbstractMap under the app's name: base of a map (type only).
public class BaseMap {
}
