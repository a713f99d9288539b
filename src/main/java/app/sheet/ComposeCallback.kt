/*
 * Packs several two-argument callbacks into one class: kind chooses the behaviour and payload
 * holds the object it acts on. Kinds 0 and 1 take a set of changed objects. Kind 0 records them as
 * pending invalidations on a coordinator under its lock and resumes any waiting work, and kind 1
 * appends them to an observer's pending changes with a compare-and-set loop and may schedule a
 * drain. Kind 2 either skips the current composition group or draws the view's Content. Any other
 * kind acts as a fold step over coroutine context elements, checking them against a collector's
 * context.
 */
package app.sheet

import androidx.compose.ui.platform.AbstractComposeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Shared two-argument callback; kind selects which behaviour runs
class ComposeCallback(val kind: Int, val payload: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Shared by kinds 0 and 1: kind 0 takes the coordinator branch, and every other kind takes the
     * observer branch.
     */
    fun handleChanges(changes: Set<Any?>) {
        when (kind) {
            0 -> {
                val coordinator = payload as CompositionCoordinator
                var continuation: Continuation<Any?>? = null
                // Invalidations are recorded and the next continuation is fetched under one lock.
                // Changes that arrive while the state is below Idle are dropped.
                synchronized(coordinator.lock) {
                    if ((coordinator.state.value as RecomposerState) >= RecomposerState.Idle) {
                        if (changes is IdentityValueSet) {
                            // An IdentityValueSet is read through its backing array up to count,
                            // so only the first count slots are visited.
                            val elements = changes.elements
                            val count = changes.count
                            for (i in 0 until count) {
                                val element = elements[i] as Any
                                // State objects only matter when they were read with reader kind 1
                                if (element !is TrackedState || element.isReadBy(1)) {
                                    coordinator.pendingInvalidations.add(element)
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is TrackedState && !element.isReadBy(1)) {
                                    continue
                                }
                                coordinator.pendingInvalidations.add(element)
                            }
                        }
                        // The continuation is fetched inside the lock but resumed below, after the
                        // lock is released, so the resumed work does not run with the lock held.
                        continuation = coordinator.nextWorkContinuation()
                    }
                }
                continuation?.let { (it as ResumableImpl).resume(Unit) }
            }
            else -> {
                val observer = payload as ChangeObserver
                // Lock-free: the loop repeats until the new state is stored over the exact value
                // it was built from.
                while (true) {
                    val pending = observer.pendingChanges
                    val previousState = pending.get()
                    // Accumulate change sets: a single set first, then a list of sets
                    val nextState: Collection<Any?> = when (previousState) {
                        null -> changes
                        is Set<*> -> listOf(previousState, changes)
                        is List<*> -> previousState + listOf<Any?>(changes)
                        else -> error("Unexpected notification")
                    }
                    // A failed compareAndSet is retried while pending still holds previousState.
                    // Once another thread has changed it, the outer loop rebuilds from the new
                    // value.
                    do {
                        if (pending.compareAndSet(previousState, nextState)) {
                            // A drain is scheduled, as a DeferredAction of kind 2 on this
                            // observer, only when drainPending returns true.
                            if (ChangeObserver.drainPending(observer)) {
                                observer.scheduler.invoke(DeferredAction(2, observer))
                            }
                            return
                        }
                    } while (pending.get() === previousState)
                }
            }
        }
    }

    override fun invoke(value: Any?, previous: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val changes = value as Set<Any?>
                handleChanges(changes)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val changes = value as Set<Any?>
                handleChanges(changes)
                return Unit
            }
            2 -> {
                val composer = value as GroupComposer
                // When the masked flags equal 2 and the composer can skip, the current group is
                // skipped. Otherwise Content runs with this composer.
                if (((previous as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as GroupComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipCurrentGroup()
                        return Unit
                    }
                }
                (payload as AbstractComposeView).Content(composer, 8)
                return Unit
            }
            else -> {
                // As a fold step, value is the running count and previous is the current context
                // element, whose key is looked up in the collector's context.
                val count = (value as Number).toInt()
                val element = previous as CoroutineContext.Element
                val key = element.key
                val collectElement = (payload as CheckedCollector).context.get(key)
                if (key === ParentJobKey.KEY) {
                    val expectedJob = collectElement as ParentJob?
                    var current = element as ParentJob?
                    // Walk up through scoped jobs until the expected parent is reached
                    while (true) {
                        if (current == null) {
                            break
                        }
                        // The walk stops at the expected job, at null, or at the first job that is
                        // not a ScopedJob. Only ScopedJobs are climbed, through their parent
                        // handle.
                        if (current === expectedJob || current !is ScopedJob) {
                            break
                        }
                        val handle = JobNode.parentHandleUpdater.get(current as JobNode) as ParentLink?
                        current = handle?.parent
                    }
                    // Any other stopping point means the emitting coroutine is not a child of the
                    // collector's job.
                    if (current !== expectedJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + current + ", expected child of " + expectedJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job key adds one only when the collector has a job, so a count of 2
                    // becomes 3, and otherwise stays 2.
                    return if (expectedJob != null) count + 1 else count
                }
                // A different element under the same key returns Int.MIN_VALUE instead of a count.
                // An identical element adds one, so 2 becomes 3.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
