// Stand-in for Compose runtime's Recomposer under the app's name: Recomposer state read by a frame-clock awaiter: its lock, state, close cause and waiting work continuation.
package app.sheet;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class Recomposer {
    public final Object stateLock = new Object();
    public final MutableStateFlow<Object> _state = StateFlowKt.MutableStateFlow(RecomposerState.Idle);
    public Throwable closeCause;
    public CancellableContinuation<Unit> workContinuation;

    public CancellableContinuation<Unit> deriveStateLocked() {
        CancellableContinuation<Unit> continuation = workContinuation;
        workContinuation = null;
        return continuation;
    }
}
