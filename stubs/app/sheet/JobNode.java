// Stand-in for kotlinx-coroutines' JobNode under the app's name: a job in a job tree; parentHandle links it to its parent (a ParentLink).
package app.sheet;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobNode implements ParentJob {
    public static final AtomicReferenceFieldUpdater<JobNode, Object> parentHandleUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobNode.class, Object.class, "parentHandle");
    public volatile Object parentHandle;
    public CancellationException cancellationException;

    public CancellationException getCancellationException() {
        return cancellationException != null ? cancellationException : new CancellationException("Job was cancelled");
    }
}
