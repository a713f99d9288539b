// Stand-in for kotlinx-coroutines' Job under the app's name: a job that can be cancelled with a cause.
package app.sheet;

import java.util.concurrent.CancellationException;

public interface WorkJob {
    void cancel(CancellationException cause);
}
