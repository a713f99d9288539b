/*
 * Coroutine dispatcher that queues tasks and runs them in batches, triggered both by a Handler
 * post and by a Choreographer frame callback, with one FrameCallbackAdapter serving as both.
 * dispatch appends under the lock and requests a drain only when none is pending. performDispatch
 * empties the queue and clears that pending flag once it finds the queue empty. The lock guards
 * taskQueue and both flags, so any thread may dispatch.
 */
package app.sheet;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FrameDispatcher extends CoroutineDispatcher {
    public static final Lazy sharedScheduler = LazyKt.lazy(SchedulerConfig.INSTANCE);
    public static final PoolConfig sharedPool = new PoolConfig(0);
    public final Handler handler;

    public final Choreographer choreographer;

    public final ChoreographerCallback frameCallback;

    public final FrameCallbackAdapter dispatchCallback;
    public boolean isFrameScheduled;
    public boolean isScheduled;

    public final Object lock;

    public final TaskQueue taskQueue;

    public List runnables;

    public List nextRunnables;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.taskQueue = new TaskQueue();
        this.runnables = new ArrayList<>();
        this.nextRunnables = new ArrayList<>();
        this.dispatchCallback = new FrameCallbackAdapter(this);
        this.frameCallback = new ChoreographerCallback(choreographer, this);
    }

    /**
     * Each task is taken under the lock but run outside it, so other threads can enqueue while it
     * runs, and tasks queued during the drain are picked up in the same pass.
     */
    public static final void performDispatch(FrameDispatcher frameDispatcher) {
        boolean isEmpty;
        do {
            Runnable runnable;
            synchronized (frameDispatcher.lock) {
                runnable = (Runnable) (frameDispatcher.taskQueue.isEmpty() ? null : frameDispatcher.taskQueue.removeFirst());
            }
            while (runnable != null) {
                runnable.run();
                synchronized (frameDispatcher.lock) {
                    runnable = (Runnable) (frameDispatcher.taskQueue.isEmpty() ? null : frameDispatcher.taskQueue.removeFirst());
                }
            }
            // isScheduled is cleared only in the same locked section that sees an empty queue; a
            // task added after the last take keeps the loop going instead of waiting with no drain
            // pending.
            synchronized (frameDispatcher.lock) {
                isEmpty = frameDispatcher.taskQueue.isEmpty();
                if (isEmpty) {
                    frameDispatcher.isScheduled = false;
                }
            }
        } while (!isEmpty);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        synchronized (this.lock) {
            this.taskQueue.addLast(runnable);
            // Only the first dispatch after a drain posts callbacks; later ones just append, and
            // the frame callback is posted only while isFrameScheduled is false.
            if (!this.isScheduled) {
                this.isScheduled = true;
                this.handler.post(this.dispatchCallback);
                if (!this.isFrameScheduled) {
                    this.isFrameScheduled = true;
                    this.choreographer.postFrameCallback(this.dispatchCallback);
                }
            }
        }
    }
}
