package app.sheet;

import java.util.concurrent.Executor;

// Stand-in for WorkManager's task executor under the app's name: the executor that background tasks run on.
public interface TaskExecutor extends Executor {
}
