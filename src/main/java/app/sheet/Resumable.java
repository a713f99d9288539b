package app.sheet;

import kotlin.coroutines.Continuation;

// The app's name for a kotlin.coroutines.Continuation.
public interface Resumable extends Continuation<Object> {
}
