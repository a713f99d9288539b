// Stand-in for Compose runtime's CompositionLocal: a composition local, made with its default factory (constructor only).
package app.sheet;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocal {
    public CompositionLocal(Function0 defaultFactory) {
    }
}
