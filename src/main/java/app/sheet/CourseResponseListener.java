package app.sheet;

import android.widget.Toast;

import com.example.myapplication.VideoLessonActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the video lesson screen's course request: the course is shown; without a reply, the copy kept in
 * CourseCache (course_<id>) is shown, or a toast says that the course could not be loaded.
 */
public final class CourseResponseListener implements Callback<JSONObject>, ErrorCallback {
    public final VideoLessonActivity activity;

    public CourseResponseListener(VideoLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.parseCourseJson(response);
    }

    @Override
    public void onFailure(BaseException error) {
        String cached = activity.getSharedPreferences(activity.cachePrefsName, 0).getString("course_" + activity.courseId, null);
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
