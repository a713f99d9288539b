package app.sheet;

// Stand-in for an unidentified library's shape under the app's name: a shape (type only).
public interface d21 {
}
