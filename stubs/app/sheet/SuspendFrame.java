// Stand-in for Kotlin's ContinuationImpl under the app's name: the coroutine frame base.
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation<Object> completion) {
        super(completion);
    }
}
