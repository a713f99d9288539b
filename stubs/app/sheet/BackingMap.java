// Stand-in for an unidentified library's backing map under the app's name: a map whose key or value views are backed by it (type only).
package app.sheet;

public interface BackingMap {
}
