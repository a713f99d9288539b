/*
 * Adapts a generator state into a lazy iterator. The first value comes from initial(), each later
 * one comes from nextStep on the previous value, and a null result ends iteration.
 */
package app.sheet

class GeneratorIterator<T : Any>(private val generator: GeneratorState<T>) : Iterator<T> {
    private var value: T? = null

    // -2: nothing computed yet, -1: value handed out, 0: no more values, 1: value ready
    private var state: Int = -2

    private fun computeNext() {
        value = when (state) {
            -2 -> generator.initial()
            else -> generator.nextStep(value!!)
        }
        // State 0 is never recomputed, so iteration stays finished.
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()

        return (value as T).also { state = -1 }
    }
}
