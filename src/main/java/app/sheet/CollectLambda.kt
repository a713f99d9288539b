/*
 * Turns a two-argument suspend function into a one-argument scope lambda by binding the collector
 * in advance.
 */
package app.sheet

import kotlinx.coroutines.CoroutineScope

class CollectLambda(
    private val owner: suspend (CoroutineScope, Collector) -> Unit,
    private val collector: Collector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner(scope, collector)
    }
}
