package app.sheet

// A suspending block that takes one value.
interface Block<T> {
    suspend fun invoke(value: T)
}
