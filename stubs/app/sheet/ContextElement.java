package app.sheet;

import kotlin.coroutines.CoroutineContext;

// Stand-in for Kotlin's CoroutineContext.Element under the app's name: a coroutine-context element.
public interface ContextElement extends CoroutineContext.Element {
}
