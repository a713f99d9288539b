/*
 * Builds the enrolment URL from the activity's userId and courseId, sends it as a Volley JSON
 * request tagged with the activity's requestTag, and leaves the rest to the reply listeners; the
 * dialog and the pressed button are not read.
 */
package app.sheet;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.myapplication.CourseDetailActivity;

/** Kind 0: the enrol dialog's yes; the enrolment is sent, and the reply (ResponseListener 3 or 4) goes on from there. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CourseDetailActivity activity;
    public final int kind;

    public DialogClickListener(CourseDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The ids are joined into the query string as they are, without URL encoding.
        String url = "https://courses.example/app/backend/enroll.php?user_id=" + activity.userId + "&course_id=" + activity.courseId;
        Request request = new JsonObjectRequest(url, new ResponseListener(activity, 3), new ResponseListener(activity, 4));
        // Requests sharing requestTag can be cancelled together through Volley's cancelAll(tag).
        request.tag = activity.requestTag;
        RequestQueueHolder.Companion.getInstance(activity).getRequestQueue().add(request);
    }
}
