// Stand-in for Compose runtime's snapshot apply observer under the app's name: observer that queues change sets (one set, then a list of sets) and runs its follow-up through scheduler.
package app.sheet;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public class ChangeObserver {
    public final AtomicReference<Object> pendingChanges = new AtomicReference<>();
    public Function1<Object, Object> scheduler;

    public static boolean drainPending(ChangeObserver observer) {
        return observer.pendingChanges.getAndSet(null) != null;
    }
}
