package app.sheet;

import kotlin.coroutines.CoroutineContext;

// Stand-in for Kotlin's CoroutineContext under the app's name: the context a block is dispatched with.
public interface DispatchContext extends CoroutineContext {
}
