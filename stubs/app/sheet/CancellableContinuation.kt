// Stand-in for kotlinx-coroutines' CancellableContinuation under the app's name: a typealias to the real one.
package app.sheet

typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
