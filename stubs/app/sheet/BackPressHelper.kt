// Stand-in for helpers of several libraries that the app's code reaches under one name: activity-ktx's
// addCallback, Volley's request queue, Gson's checkArgument, and Material's CornerTreatment (as a base class).
package app.sheet

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

open class BackPressHelper {
    /** The path of a corner; this base corner adds nothing to it. */
    open fun getCornerPath(interpolation: Float, radius: Float, shapePath: ShapePath) {
    }

    companion object {
        /** Adds a back callback that hands each back press to [onBackPressed]. */
        @JvmStatic
        fun addCallback(
            dispatcher: OnBackPressedDispatcher,
            owner: Any?,
            enabled: Boolean,
            onBackPressed: (OnBackPressedCallback) -> Any?,
        ): OnBackPressedCallback {
            val callback = FragmentDelegate(onBackPressed, enabled)
            dispatcher.addCallback(owner, callback)
            return callback
        }

        /** The double-back exit handler: [onExit] itself decides, on each press, whether to leave. */
        fun register(
            dispatcher: OnBackPressedDispatcher,
            owner: Any?,
            allowSystemDefaultAfterDouble: Boolean,
            onExit: (OnBackPressedCallback) -> Unit,
        ): OnBackPressedCallback = addCallback(dispatcher, owner, true, onExit)

        /** A new request queue, already started; the app keeps one, in RequestQueueHolder. */
        fun fromContext(context: Context): AppDatabase = AppDatabase()

        fun getRequestQueue(context: Context): AppDatabase = RequestQueueHolder.Companion.getInstance(context).requestQueue

        @JvmStatic
        fun requestQueue(context: Context): AppDatabase = getRequestQueue(context)

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            require(condition)
        }
    }
}
