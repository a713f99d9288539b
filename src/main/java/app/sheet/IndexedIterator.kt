/*
 * Iterates by position over an array, an identity set, a view group's children or, for any other
 * kind value, a list, using one index cursor for all four. Removal is supported only for view
 * groups.
 */
package app.sheet

import android.view.ViewGroup

open class IndexedIterator<out T>(
    private val kind: Int,
    private val source: Any
) : MutableIterator<T> {

    private var index = 0

    @Suppress("UNCHECKED_CAST")
    constructor(data: Array<out T>) : this(KIND_ARRAY, data as Any)

    override fun hasNext(): Boolean {
        return when (kind) {
            KIND_ARRAY -> index < (source as Array<*>).size
            KIND_IDENTITY_SET -> index < (source as IdentityArraySet).size
            KIND_VIEW_GROUP -> index < (source as ViewGroup).childCount
            else -> index < (source as List<*>).size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        return when (kind) {
            KIND_ARRAY -> try {
                (source as Array<T>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Restores the cursor so a failed read leaves the iterator where it was.
                index--
                throw NoSuchElementException(e.message)
            }
            KIND_IDENTITY_SET -> {
                val set = source as IdentityArraySet
                // Reads the backing array directly, while hasNext bounds the cursor by the set's
                // size rather than the array length.
                set.elements[index++] as T
            }
            KIND_VIEW_GROUP -> {
                val child = (source as ViewGroup).getChildAt(index++)
                    ?: throw IndexOutOfBoundsException()
                child as T
            }
            else -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as List<T>)[index++]
            }
        }
    }

    override fun remove() {
        when (kind) {
            KIND_VIEW_GROUP -> {
                // Steps back to the child last returned, so after removal the next call yields the
                // child that shifted into that slot.
                index--
                (source as ViewGroup).removeViewAt(index)
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    companion object {
        private const val KIND_ARRAY = 3
        private const val KIND_IDENTITY_SET = 0
        private const val KIND_VIEW_GROUP = 1
    }
}
