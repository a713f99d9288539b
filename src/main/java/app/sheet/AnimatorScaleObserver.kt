/*
 * Emits the global animator duration scale whenever a unit arrives on the requery channel, falling
 * back to 1.0 when the setting is absent.
 */
package app.sheet

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Float>.observeAnimatorScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: RequeryObserver,
    requery: Channel<Unit>,
    context: Context
) {
    resolver.registerContentObserver(uri, false, observer)
    try {
        for (signal in requery) {
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        // The finally block unregisters the observer on cancellation or channel close too.
        resolver.unregisterContentObserver(observer)
    }
}
