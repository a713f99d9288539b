package app.sheet;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.CourseDetailActivity;
import com.example.myapplication.PendingActivity;

import org.json.JSONObject;

/**
 * The course detail screen's replies, told apart by kind. 0: the course's details, kept for offline use and shown.
 * 1: the details failed. 2: the payment status, which sets the enrol button and is kept in user_courses. 3: the
 * enrolment's reply; its status is kept as for 2 and, when pending, the pending screen opens. 4: the enrolment failed.
 */
public final class ResponseListener implements Callback<JSONObject>, Response.ErrorListener {
    public final Object owner;
    public final int kind;

    public ResponseListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        CourseDetailActivity activity = (CourseDetailActivity) owner;
        if (activity.isFinishing()) return;
        switch (kind) {
            case 0:
                activity.dbHandler.saveCourseDetails(activity.courseId, response);
                activity.bindCourse(response);
                return;
            default:
                String status = response.optString("status", "none");
                if (kind == 3 && "none".equals(status)) {
                    // The server took no enrolment; its message says why.
                    Toast.makeText(activity, response.optString("message", "Enrollment failed"), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.enrollStatus = status;
                activity.updateEnrollButton();
                if (!"none".equals(status)) {
                    ContentValues values = new ContentValues();
                    values.put("id", activity.courseId);
                    values.put("status", status);
                    activity.dbHandler.getWritableDatabase().insertWithOnConflict("user_courses", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                if (kind == 3 && "pending".equals(status)) {
                    Intent intent = new Intent(activity, PendingActivity.class);
                    intent.putExtra("course_id", activity.courseId);
                    activity.startActivity(intent);
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CourseDetailActivity activity = (CourseDetailActivity) owner;
        if (activity.isFinishing()) return;
        Toast.makeText(activity, kind == 4
                ? "Enrollment failed, check your connection and try again"
                : "Failed to load course details", Toast.LENGTH_SHORT).show();
    }
}
