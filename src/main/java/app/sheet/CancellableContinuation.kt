package app.sheet

// The app's name for kotlinx.coroutines.CancellableContinuation.
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
