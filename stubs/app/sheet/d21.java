// Stand-in for an unidentified library's shape under the app's name: a shape (type only).
package app.sheet;

public interface d21 {
}
