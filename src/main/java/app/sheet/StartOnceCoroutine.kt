package app.sheet

/** Sends [StartMode.START] to [next] the first time a positive count arrives. */
class StartOnceCoroutine(
    val gate: LaunchState,
    val next: Block<StartMode>
) : Block<Int> {
    override suspend fun invoke(value: Int) {
        if (value <= 0) return
        if (!gate.started) {
            gate.started = true
            next.invoke(StartMode.START)
        }
    }
}
