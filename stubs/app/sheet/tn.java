// Stand-in for Compose runtime's CompositionLocal under the app's name: a composition local, made with its default factory (constructor only).
package app.sheet;

public abstract class tn {
    public tn(ha0 defaultFactory) {
    }
}
