/*
 * Cancels a continuation with its job's cancellation exception when the job is cancelled. For a
 * reusable continuation it first loops a compare-and-set on the dispatched delegate's reusable
 * slot. A claimed slot takes the exception and the method returns, a slot already holding a
 * Throwable returns too, and any other value is cleared to null before normal cancellation.
 * Non-reusable continuations are also detached from their parent afterwards.
 */
package app.sheet

class ContinuationCancelHandler(
    val continuation: CancellableContinuationImpl<*>,
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = cancel(cause)

    override fun cancel(cause: Throwable?) {
        val job = job
        val cancellationException = job.getCancellationException()
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as DispatchedContinuation<*>
            // A claimed reusable continuation keeps the cause instead of being cancelled right away
            while (true) {
                val prev = DispatchedContinuation._reusableCancellableContinuation.get(dispatched)
                val claimed = Floats.REUSABLE_CLAIMED
                when {
                    prev == claimed -> {
                        if (DispatchedContinuation._reusableCancellableContinuation.compareAndSet(dispatched, claimed, cancellationException)) return
                    }

                    prev is Throwable -> return
                    else -> if (DispatchedContinuation._reusableCancellableContinuation.compareAndSet(dispatched, prev, null)) break
                }
            }
        }
        continuation.cancel(cancellationException)
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
