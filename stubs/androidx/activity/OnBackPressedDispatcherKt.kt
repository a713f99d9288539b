// Stand-in for activity-ktx's OnBackPressedDispatcher.addCallback (androidx.activity.OnBackPressedDispatcherKt): adds a
// back callback that hands each back press to onBackPressed.
@file:JvmName("OnBackPressedDispatcherKt")

package androidx.activity

import app.sheet.FragmentDelegate

fun OnBackPressedDispatcher.addCallback(
    owner: Any? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Any?,
): OnBackPressedCallback {
    val callback = FragmentDelegate(onBackPressed, enabled)
    addCallback(owner, callback)
    return callback
}
