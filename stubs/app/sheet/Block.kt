// Stand-in for a kotlinx-coroutines suspend block under the app's name: a suspending block that takes one value.
package app.sheet

interface Block<T> {
    suspend fun invoke(value: T)
}
