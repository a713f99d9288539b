// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl under the app's name.
package app.sheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class CoroutineImpl extends ContinuationImpl {
    public CoroutineImpl(Continuation completion) {
        super(completion);
    }
}
