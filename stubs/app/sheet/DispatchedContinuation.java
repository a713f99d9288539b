// Stand-in for kotlinx-coroutines' DispatchedContinuation under the app's name: a dispatched continuation whose slot holds a reusable cancellable continuation (or a claim mark or a cause).
package app.sheet;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class DispatchedContinuation<T> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> _reusableCancellableContinuation =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableCancellableContinuation");
    public volatile Object reusableCancellableContinuation;
}
