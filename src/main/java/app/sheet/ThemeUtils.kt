package app.sheet

/**
 * Called by each screen once its layout is set. Every screen takes the app's one light theme from the manifest,
 * so nothing is left to apply at run time.
 */
fun applyTheme() {
}
