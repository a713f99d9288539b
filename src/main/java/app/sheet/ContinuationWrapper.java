/*
 * Suspension frame for one suspending call on SuspendingOwner: when resumed, invokeSuspend stores
 * the result and re-enters owner.resume with this frame.
 */
package app.sheet;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends SuspendFrame {
    public SuspendingOwner stateHolder;
    public Object result;
    public int label;
    public Object savedState;
    public final SuspendingOwner owner;

    public ContinuationWrapper(SuspendingOwner owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
