package app.sheet;

// Handler run when a job is cancelled; job is the job it watches.
public abstract class CancelHandler {
    public JobNode job;

    public abstract void invoke(Throwable cause);

    public abstract void cancel(Throwable cause);
}
