package app.sheet;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.VideoLessonActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reply of the video lesson screen's course request: the course is shown and kept in CourseCache (course_<id>) with
 * the time of this update; without a reply, the kept copy is shown as it is, or a toast says that the course could
 * not be loaded.
 */
public final class CourseResponseListener implements Callback<JSONObject>, Response.ErrorListener {
    public final VideoLessonActivity activity;

    public CourseResponseListener(VideoLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.parseCourseJson(response);
        String now = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date());
        activity.getSharedPreferences(activity.cachePrefsName, Context.MODE_PRIVATE).edit().putString("course_" + activity.courseId, response.toString())
                .putString("last_updated_" + activity.courseId, now).apply();
        activity.lastUpdatedText.setText("Last updated: ".concat(now));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String cached = activity.getSharedPreferences(activity.cachePrefsName, Context.MODE_PRIVATE).getString("course_" + activity.courseId, null);
        if (cached != null) {
            try {
                activity.parseCourseJson(new JSONObject(cached));
                return;
            } catch (JSONException ignored) {
            }
        }
        Toast.makeText(activity, "Failed to load course", Toast.LENGTH_SHORT).show();
    }
}
