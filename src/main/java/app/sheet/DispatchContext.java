package app.sheet;

import kotlin.coroutines.CoroutineContext;

// The context a block is dispatched with.
public interface DispatchContext extends CoroutineContext {
}
