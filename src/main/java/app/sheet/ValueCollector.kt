package app.sheet

// The app's name for kotlinx.coroutines.flow.FlowCollector.
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
