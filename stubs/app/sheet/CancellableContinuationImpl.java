// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under the app's name: a continuation that can be cancelled; a reusable one sits in a DispatchedContinuation's slot.
package app.sheet;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class CancellableContinuationImpl<T> implements Continuation<T> {
    public final Continuation<T> delegate;
    public final boolean reusable;

    public CancellableContinuationImpl(Continuation<T> delegate, boolean reusable) {
        this.delegate = delegate;
        this.reusable = reusable;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public boolean isReusable() {
        return reusable;
    }

    public boolean cancel(Throwable cause) {
        delegate.resumeWith(ResultKt.createFailure(cause != null ? cause : new CancellationException()));
        return true;
    }

    public void detachChild() {
    }
}
