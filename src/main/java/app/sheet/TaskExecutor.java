package app.sheet;

import java.util.concurrent.Executor;

// The executor that background tasks run on.
public interface TaskExecutor extends Executor {
}
