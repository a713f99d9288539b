// Stand-in for Compose runtime's Recomposer under the app's name: Recomposer side that collects changed states under its lock and hands out the waiting work continuation.
package app.sheet;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class CompositionCoordinator {
    public final Object lock = new Object();
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(RecomposerState.Idle);
    public final ArrayList<Object> pendingInvalidations = new ArrayList<>();
    public Continuation<Object> workContinuation;

    public Continuation<Object> nextWorkContinuation() {
        Continuation<Object> continuation = workContinuation;
        workContinuation = null;
        return continuation;
    }
}
