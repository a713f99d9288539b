package app.sheet;

import kotlin.coroutines.CoroutineContext;

// The app's name for a coroutine-context element.
public interface ContextElement extends CoroutineContext.Element {
}
