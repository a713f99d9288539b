package app.sheet;

import java.util.concurrent.CancellationException;

// A job that can be cancelled with a cause.
public interface WorkJob {
    void cancel(CancellationException cause);
}
