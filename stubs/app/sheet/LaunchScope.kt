package app.sheet

// Stand-in for kotlinx-coroutines' CoroutineScope under the app's name: a typealias to the real one.
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
