// Stand-in for Kotlin's Continuation under the app's name: a coroutine continuation.
package app.sheet;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
