// Stand-in for kotlinx-coroutines' JobSupport under the app's name: a job that runs its completion handlers when it is cancelled.
package app.sheet;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public class WorkJobImpl implements WorkJob {
    public CancellationException cancelCause;
    public final ArrayList<Function1> handlers = new ArrayList<>();

    @Override
    public void cancel(CancellationException cause) {
        cancelCause = cause;
        for (Function1 handler : new ArrayList<>(handlers)) handler.invoke(cause);
    }

    public Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        if (cancelCause != null && invokeImmediately) handler.invoke(cancelCause);
        else handlers.add(handler);
        return handler;
    }
}
