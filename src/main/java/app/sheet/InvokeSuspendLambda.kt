package app.sheet

class InvokeSuspendLambda(
    private val store: Coordinator,
    private val block: Block<*>,
    private val value: Any?
) : suspend (LaunchScope) -> Unit {

    // The scope argument is not used; the store's current action is invoked instead.
    override suspend fun invoke(scope: LaunchScope) {
        val action = store.action
        action(block, value)
    }
}
