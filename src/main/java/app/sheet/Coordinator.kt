package app.sheet

// Holds the action that is run with a block and a value.
class Coordinator(val action: suspend (Block<*>, Any?) -> Unit)
