package app.sheet;

import kotlin.coroutines.Continuation;

// Owner of a suspend function whose frame calls back into it to resume.
public abstract class SuspendingOwner {
    public abstract Object resume(Object value, Continuation<Object> continuation);
}
