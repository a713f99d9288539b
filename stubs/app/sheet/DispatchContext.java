// Stand-in for Kotlin's CoroutineContext under the app's name: the context a block is dispatched with.
package app.sheet;

import kotlin.coroutines.CoroutineContext;

public interface DispatchContext extends CoroutineContext {
}
