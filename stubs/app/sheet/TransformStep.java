// Stand-in for an unidentified library's transform step under the app's name: one step of a transform group (type only).
package app.sheet;

public interface TransformStep {
}
