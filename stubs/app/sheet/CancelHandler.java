// Stand-in for kotlinx-coroutines' CancelHandler under the app's name: handler run when a job is cancelled; job is the job it watches.
package app.sheet;

public abstract class CancelHandler {
    public JobNode job;

    public abstract void invoke(Throwable cause);

    public abstract void cancel(Throwable cause);
}
