package app.sheet

// The app's name for kotlinx.coroutines.CoroutineScope.
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
