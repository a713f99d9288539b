package app.sheet;

import kotlin.coroutines.Continuation;

// Stand-in for Kotlin's Continuation under the app's name: a coroutine continuation.
public interface Resumable extends Continuation<Object> {
}
