// Stand-in for kotlinx-coroutines' CoroutineScope under the app's name: a typealias to the real one.
package app.sheet

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
