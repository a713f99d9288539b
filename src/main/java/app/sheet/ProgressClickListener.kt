package app.sheet

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

/**
 * A button that sends a GET to [url] through [queue] and shows [progressBar] until the reply or the failure comes
 * (kind 1: the content screen's software button; nothing in the app reads the reply).
 */
class ProgressClickListener(
    val progressBar: ProgressBar?,
    val activity: Activity,
    val url: String,
    val queue: RequestQueue,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        progressBar?.visibility = View.VISIBLE
        val request = StringRequest(Request.Method.GET, url, { _: String ->
            progressBar?.visibility = View.GONE
        }, { _: VolleyError ->
            progressBar?.visibility = View.GONE
        })
        queue.add(request)
    }
}
