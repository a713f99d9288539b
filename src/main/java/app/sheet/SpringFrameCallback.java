/*
 * Runs once per Choreographer frame to step each callback, treated as a SpringAnimator, registered
 * with the scheduler reached through the provider's dispatcher. Each frame stamps the frame time,
 * walks the callbacks list, skips null slots and delayed starts still ahead, and moves each
 * animator toward its spring's final position, clamped to its min and max. Finished animators are
 * nulled in the thread-local scheduler's list rather than removed, and null slots are dropped
 * after the walk when listDirty is set. Another frame is posted only while callbacks remain.
 */
package app.sheet;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class SpringFrameCallback implements Choreographer.FrameCallback {
    public final FrameCallbackProvider provider;

    public SpringFrameCallback(FrameCallbackProvider frameCallbackProvider) {
        this.provider = frameCallbackProvider;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // The frame time comes from uptimeMillis, not the Choreographer's nanosecond argument. It
        // is written onto the target scheduler and read back, so every animator in this frame uses
        // the same value.
        AnimationDispatcher dispatcher = (AnimationDispatcher) this.provider.dispatcher;
        ((AnimationScheduler) dispatcher.target).currentFrameTime = SystemClock.uptimeMillis();
        AnimationScheduler scheduler = (AnimationScheduler) dispatcher.target;
        long frameTime = scheduler.currentFrameTime;
        // Delayed starts are checked against this clock. A callback runs once its stored start
        // time is earlier, and its entry is then removed so later frames skip the check.
        long jUptimeMillis = SystemClock.uptimeMillis();
        int i = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = scheduler.callbacks;
            if (i >= arrayList.size()) {
                break;
            }
            FrameUpdateCallback callback = (FrameUpdateCallback) arrayList.get(i);
            if (callback != null) {
                CompactMap delayedStartTimes = scheduler.delayedStartTimes;
                Long l = (Long) delayedStartTimes.get(callback);
                if (l == null || l.longValue() < jUptimeMillis) {
                    if (l != null) {
                        delayedStartTimes.remove(callback);
                    }
                    SpringAnimator animator = (SpringAnimator) callback;
                    long lastFrameTime = animator.lastFrameTime;
                    // A lastFrameTime of 0 marks an animator's first frame: it records the time
                    // and applies the current value without stepping, so the first real step has a
                    // true delta.
                    if (lastFrameTime == 0) {
                        animator.lastFrameTime = frameTime;
                        animator.applyValue(animator.value);
                    } else {
                        long deltaTime = frameTime - lastFrameTime;
                        animator.lastFrameTime = frameTime;
                        boolean z = false;
                        // An end request skips the physics: any pending target becomes final, the
                        // value snaps to it, velocity is zeroed, and the animator finishes this
                        // frame.
                        if (animator.endRequested) {
                            float f = animator.pendingPosition;
                            // Float.MAX_VALUE means that no target is pending.
                            if (f != Float.MAX_VALUE) {
                                animator.spring.finalPosition = f;
                                animator.pendingPosition = Float.MAX_VALUE;
                            }
                            animator.value = (float) animator.spring.finalPosition;
                            animator.velocity = 0.0f;
                            animator.endRequested = false;
                            z = true;
                        } else {
                            SpringState state;
                            // When a new target is pending, the frame is split in two. Half the
                            // delta moves toward the old final position, then the target switches
                            // and the second half continues from that midpoint. A 16 ms delta
                            // gives two 8 ms steps, and integer division also turns 17 ms into two
                            // 8 ms steps.
                            if (animator.pendingPosition != Float.MAX_VALUE) {
                                SpringModel spring = animator.spring;
                                double finalPosition = spring.finalPosition;
                                double startValue = animator.value;
                                double startVelocity = animator.velocity;
                                long halfDelta = deltaTime / 2;
                                SpringState halfState = spring.update(startValue, startVelocity, halfDelta);
                                SpringModel spring2 = animator.spring;
                                spring2.finalPosition = animator.pendingPosition;
                                animator.pendingPosition = Float.MAX_VALUE;
                                state = spring2.update(halfState.position, halfState.velocity, halfDelta);
                            } else {
                                state = animator.spring.update(animator.value, animator.velocity, deltaTime);
                            }
                            animator.value = state.position;
                            animator.velocity = state.velocity;
                            float fMax = Math.max(animator.value, animator.minValue);
                            animator.value = fMax;
                            animator.value = Math.min(fMax, animator.maxValue);
                            float position = animator.value;
                            float f2 = animator.velocity;
                            SpringModel spring3 = animator.spring;
                            // The animation ends only when both the speed and the distance to the
                            // final position are under the spring's thresholds; it then snaps
                            // exactly onto the target.
                            if (Math.abs(f2) < spring3.velocityThreshold && Math.abs(position - (float) spring3.finalPosition) < spring3.valueThreshold) {
                                animator.value = (float) animator.spring.finalPosition;
                                animator.velocity = 0.0f;
                                z = true;
                            }
                        }
                        // Clamping again covers the snap paths, which can set a final position
                        // that lies outside the range.
                        animator.value = Math.min(animator.value, animator.maxValue);
                        animator.value = Math.max(animator.value, animator.minValue);
                        animator.applyValue(animator.value);
                        // Finishing clears running and lastFrameTime, so a later start begins with
                        // a fresh first frame.
                        if (z) {
                            animator.running = false;
                            ThreadLocal threadLocal = AnimationScheduler.threadLocalInstance;
                            if (threadLocal.get() == null) {
                                threadLocal.set(new AnimationScheduler());
                            }
                            AnimationScheduler scheduler2 = (AnimationScheduler) threadLocal.get();
                            scheduler2.delayedStartTimes.remove(animator);
                            ArrayList arrayList2 = scheduler2.callbacks;
                            int iIndexOf = arrayList2.indexOf(animator);
                            if (iIndexOf >= 0) {
                                // The slot is set to null instead of being removed, so indices
                                // stay valid while the outer loop may still be walking this list;
                                // listDirty requests compaction later.
                                arrayList2.set(iIndexOf, null);
                                scheduler2.listDirty = true;
                            }
                            animator.lastFrameTime = 0L;
                            animator.startValueSet = false;
                            for (int i2 = 0; i2 < animator.endListeners.size(); i2++) {
                                if (animator.endListeners.get(i2) != null) {
                                    FailureHelper.fail(animator.endListeners.get(i2));
                                    throw null;
                                }
                            }
                            ArrayList arrayList3 = animator.endListeners;
                            // Null listeners are removed from the back, so each removal leaves the
                            // indices not yet visited unchanged.
                            for (int size = arrayList3.size() - 1; size >= 0; size--) {
                                if (arrayList3.get(size) == null) {
                                    arrayList3.remove(size);
                                }
                            }
                        }
                    }
                }
            }
            i++;
        }
        if (scheduler.listDirty) {
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                if (arrayList.get(size2) == null) {
                    arrayList.remove(size2);
                }
            }
            scheduler.listDirty = false;
        }
        if (((AnimationScheduler) dispatcher.target).callbacks.size() > 0) {
            AnimationScheduler scheduler3 = (AnimationScheduler) dispatcher.target;
            // The frame provider is created lazily from the scheduler's callback dispatcher and
            // then posts the next frame. If no callbacks are left, nothing is posted.
            if (scheduler3.frameProvider == null) {
                scheduler3.frameProvider = new FrameCallbackProvider(scheduler3.callbackDispatcher);
            }
            scheduler3.frameProvider.postFrameCallback();
        }
    }
}
