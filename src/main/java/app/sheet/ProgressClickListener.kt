package app.sheet

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

/**
 * A button that asks [url] (kind 1: the content screen's software helper), showing [progressBar] while it waits,
 * and shows the reply's text, or the failure, in a toast.
 */
class ProgressClickListener(
    val progressBar: ProgressBar?,
    val activity: Activity,
    val url: String,
    val queue: AppDatabase,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        progressBar?.visibility = View.VISIBLE
        v.isEnabled = false
        val request = BaseRequest(0, url, { reply: String ->
            progressBar?.visibility = View.GONE
            v.isEnabled = true
            Toast.makeText(activity, reply, Toast.LENGTH_LONG).show()
        }, { error: BaseException ->
            progressBar?.visibility = View.GONE
            v.isEnabled = true
            Toast.makeText(activity, "Network error: " + error.message, Toast.LENGTH_SHORT).show()
        })
        queue.add(request)
    }
}
