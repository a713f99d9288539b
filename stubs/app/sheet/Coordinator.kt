// Stand-in for a kotlinx-coroutines start helper under the app's name: holds the action that is run with a block and a value.
package app.sheet

class Coordinator(val action: suspend (Block<*>, Any?) -> Unit)
