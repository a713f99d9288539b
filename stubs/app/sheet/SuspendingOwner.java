// Stand-in for a Kotlin suspend-function owner under the app's name: owner of a suspend function whose frame calls back into it to resume.
package app.sheet;

import kotlin.coroutines.Continuation;

public abstract class SuspendingOwner {
    public abstract Object resume(Object value, Continuation<Object> continuation);
}
