/*
 * Base for coroutine bodies that must run with no context elements. The constructor accepts a null
 * continuation but rejects one whose context is not EmptyCoroutineContext. getContext is final and
 * always returns that empty context.
 */
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends CoroutineImpl {
    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
