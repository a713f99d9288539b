// Stand-in for an unidentified library's shape: a shape (type only).
package app.sheet;

public interface Shape {
}
