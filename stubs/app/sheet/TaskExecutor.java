// Stand-in for WorkManager's task executor under the app's name: the executor that background tasks run on.
package app.sheet;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
