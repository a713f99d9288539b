package app.sheet

class CollectLambda(
    private val owner: suspend (LaunchScope, Collector) -> Unit,
    private val collector: Collector
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        owner(scope, collector)
    }
}
