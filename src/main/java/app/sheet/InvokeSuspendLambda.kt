package app.sheet

import kotlinx.coroutines.CoroutineScope

class InvokeSuspendLambda(
    private val store: Coordinator,
    private val block: Block<*>,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {

    // The scope argument is not used; the store's current action is invoked instead.
    override suspend fun invoke(scope: CoroutineScope) {
        val action = store.action
        action(block, value)
    }
}
