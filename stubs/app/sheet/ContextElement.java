// Stand-in for Kotlin's CoroutineContext.Element under the app's name: a coroutine-context element.
package app.sheet;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
}
