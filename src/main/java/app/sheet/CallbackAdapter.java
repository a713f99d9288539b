/*
 * Lets a Kotlin one-argument function act as an EventListener; whatever the function returns is
 * dropped.
 */
package app.sheet;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every ChangeEvent, unchanged, to the wrapped function.
 */
public final class CallbackAdapter extends BaseListener implements EventListener {
    public final Function1<Object, Object> callback;

    public CallbackAdapter(Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override 
    public final void onChange(ChangeEvent event) {
        this.callback.invoke(event);
    }
}
