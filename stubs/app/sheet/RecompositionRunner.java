// Stand-in for Compose runtime's Recomposer under the app's name: Recomposer side that is shut down when its effect job ends: its lock, job, state, work continuation and close cause.
package app.sheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class RecompositionRunner {
    public final Object stateLock = new Object();
    public WorkJob runnerJob;
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(RecomposerState.Idle);
    public Object workContinuation;
    public Throwable closeCause;
}
