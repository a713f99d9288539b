// Stand-in for Kotlin's AbstractMap under the app's name: base of a map (type only).
package app.sheet;

public class BaseMap {
}
