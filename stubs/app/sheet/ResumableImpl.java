// Stand-in for a Kotlin continuation under the app's name: a continuation that hands its result on to a waiting continuation.
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ResumableImpl implements Continuation<Object> {
    public final Continuation<Object> delegate;

    public ResumableImpl(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public void resume(Object value) {
        resumeWith(value);
    }
}
