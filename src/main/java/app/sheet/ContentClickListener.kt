/*
 * Handles clicks on ContentActivity's buttons according to the integer action fixed at
 * construction. Most codes open another activity, while the rest toggle the navigation panel, step
 * between chapters, reload content or jump to a typed slide number. The listener keeps no state of
 * its own and reads and writes the host's fields directly. Chapter steps change
 * currentChapterIndex before calling fadeOutChapter, so the index is already updated when the
 * SlideChangeAction is built. Any code outside 0 to 12 behaves like code 0.
 */
package app.sheet

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest

import com.example.myapplication.AmharicGameActivity
import com.example.myapplication.ContentActivity
import com.example.myapplication.FormulaPracticeActivity
import com.example.myapplication.GameActivity
import com.example.myapplication.QuestionActivity
import com.example.myapplication.SalaryCalculatorActivity
import com.example.myapplication.amharic_typing
import com.example.myapplication.practiceActivity

/** Click handler for [ContentActivity]; [action] selects which button's behaviour runs. */
class ContentClickListener(val host: ContentActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // REORDER_TO_FRONT brings an existing FormulaPracticeActivity instance forward instead
            // of stacking a new copy on top.
            0 -> host.startActivity(Intent(host, FormulaPracticeActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            1 -> {
                val nav = host.navigationContainer
                // When showing, the panel starts fully transparent and then fades to opaque over
                // 300 ms while sliding back to translationY 0.
                if (nav.visibility == View.GONE) {
                    nav.visibility = View.VISIBLE
                    nav.alpha = 0f
                    nav.animate().alpha(1f).translationY(0f).setDuration(300).start()
                } else {
                    // GONE is set only in the end action, so the 300 ms fade and 20 px drop stay
                    // visible; setting it first would hide the panel at once.
                    nav.animate().alpha(0f).translationY(20f).setDuration(300).withEndAction { nav.visibility = View.GONE }.start()
                }
            }
            2 -> host.startActivity(Intent(host, SalaryCalculatorActivity::class.java))
            3 -> host.startActivity(Intent(host, GameActivity::class.java))
            4 -> {
                // The guard keeps the index at 0 or above, so a click on the first chapter does
                // nothing.
                if (host.currentChapterIndex > 0) {
                    host.currentChapterIndex--
                    host.fadeOutChapter(SlideChangeAction(host, 1))
                }
            }
            5 -> {
                // The upper bound is chapters.size - 1; with 5 chapters the index stops at 4, and
                // with an empty list the bound is -1, so it never advances.
                if (host.currentChapterIndex < host.chapters.size - 1) {
                    host.currentChapterIndex++
                    host.fadeOutChapter(SlideChangeAction(host, 0))
                }
            }
            6 -> host.fetchCourseContent()
            7 -> {
                // Animate refresh button
                host.btnRefreshSlide.animate().rotationBy(360f).setDuration(600).start()
                // Re-trigger media in the current slide via adapter
                val pos = host.chapterViewPager.currentItem
                // Only the visible page is rebound, which reloads its media without touching the
                // other pages.
                host.chapterViewPager.adapter?.notifyItemChanged(pos)
                android.widget.Toast.makeText(host, "Refreshing media...", android.widget.Toast.LENGTH_SHORT).show()
                // Re-fetch the course content when the network is available
                val cm = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val net = cm.getNetworkCapabilities(cm.activeNetwork)
                // With no active network the capabilities are null, the comparison with true
                // fails, and no request is sent.
                if (net?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    // user_id falls back to 0 when no session value has been stored.
                    val userId = host.getSharedPreferences("user_session", Context.MODE_PRIVATE).getInt("user_id", 0)
                    val url = "https://api.example/app/backend/fetch_content.php?id=${host.courseId}&user_id=$userId&lang=am"
                    val req = JsonObjectRequest(Request.Method.GET, url, null,
                        ContentResponseListener(host, 2),
                        null)
                    // Because of the shared tag, the Volley queue can cancel this request together
                    // with the host's other requests by calling cancelAll with that tag.
                    req.setTag(host.requestTag)
                    RequestQueueHolder.Companion.getInstance(host).requestQueue.add(req)
                }
            }
            8 -> {
                val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(host.slideInput.windowToken, 0)
                // toIntOrNull returns null for empty or non-numeric text and for numbers beyond
                // the Int range.
                val target = host.slideInput.text.toString().toIntOrNull()
                if (target != null) {
                    val count = host.chapterViewPager.adapter?.itemCount ?: 0
                    // Input is 1-based: "3" selects page index 2. With 5 pages the valid inputs
                    // are 1 to 5, and "6" shows "(1 - 5)". With no adapter the count is 0, so
                    // every number is out of range.
                    val idx = target - 1
                    if (idx in 0 until count) {
                        // Passing false jumps straight to the page without smooth scrolling.
                        host.chapterViewPager.setCurrentItem(idx, false)
                        host.slideInput.clearFocus()
                    } else {
                        android.widget.Toast.makeText(host, "Slide out of range (1 - $count)", android.widget.Toast.LENGTH_SHORT).show()
                    }
                } else {
                    host.slideInput.error = "Enter a number"
                }
            }
            9 -> host.startActivity(Intent(host, practiceActivity::class.java).putExtra("courseId", host.courseId.toInt()))
            10 -> host.startActivity(Intent(host, amharic_typing::class.java).putExtra("courseId", host.courseId))
            11 -> host.startActivity(Intent(host, AmharicGameActivity::class.java))
            12 -> host.startActivity(Intent(host, QuestionActivity::class.java))
            else -> host.startActivity(Intent(host, FormulaPracticeActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }
}
