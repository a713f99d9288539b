// Stand-in for an unidentified library's transform group under the app's name: a group of transform steps (constructor only).
package app.sheet;

public class TransformGroup {
    public TransformGroup(TransformStep... steps) {
    }
}
