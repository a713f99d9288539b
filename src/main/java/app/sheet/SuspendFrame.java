package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// The app's name for Kotlin's coroutine frame base, kotlin.coroutines.jvm.internal.ContinuationImpl.
public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
