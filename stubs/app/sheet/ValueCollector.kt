// Stand-in for kotlinx-coroutines' FlowCollector under the app's name: a typealias to the real one.
package app.sheet

typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
