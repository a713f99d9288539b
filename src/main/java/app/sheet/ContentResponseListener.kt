package app.sheet

import com.android.volley.Response
import com.android.volley.VolleyError
import com.example.myapplication.ContentActivity
import org.json.JSONObject

/**
 * Replies of the course content request of [ContentActivity], told apart by [kind]:
 * 0, loaded: cache the course in offline_content, show it, hide the loading overlay;
 * 1, failed: show the cached copy of this course, or the empty state when there is none, and hide the overlay;
 * 2, refreshed: cache the course and show it again.
 */
class ContentResponseListener(val host: ContentActivity, val kind: Int) : Callback<JSONObject>, Response.ErrorListener {
    override fun onSuccess(obj: JSONObject) {
        host.cacheContent(obj)
        host.populateCourse(obj)
        if (kind == 0) host.hideLoadingOverlay()
    }

    override fun onErrorResponse(error: VolleyError) {
        val db = host.dbHelper.readableDatabase
        val cursor = db.rawQuery("SELECT content_json FROM offline_content WHERE id = ?", arrayOf(host.courseId))
        val cached = if (cursor.moveToFirst()) cursor.getString(0) else null
        cursor.close()
        if (cached != null) {
            host.populateCourse(JSONObject(cached))
        } else {
            host.showEmptyState()
        }
        host.hideLoadingOverlay()
    }
}
