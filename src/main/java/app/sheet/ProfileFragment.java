/*
 * Lists the courses in the local user_courses table and keeps them current. onViewCreated binds
 * the adapter to the courses list. onResume draws from the database at once, then, for a logged-in
 * session, asks the server for subscriptions; their listener rewrites the tables and calls
 * loadCourses again. Requests carry requestTag, so onDestroyView can cancel any still pending.
 * loadCourses relies on onViewCreated having set adapter and tvEmpty.
 */
package app.sheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.myapplication.R;

import java.util.ArrayList;

/**
 * The "my courses" tab: the courses of user_courses with their status. An approved one opens its content
 * (ActionCallback 19); a pending or expired one says so.
 */
public final class ProfileFragment extends Fragment {
    public static int stable = 0;
    /**
     * The adapter holds this same list, so loadCourses refills it in place instead of replacing
     * it.
     */
    public final ArrayList<Course> courses = new ArrayList<>();
    public CourseAdapter adapter;
    public TextView tvEmpty;
    public final String requestTag = "MyCoursesRequest";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvEmpty = view.findViewById(R.id.tvMyCoursesEmpty);
        RecyclerView recycler = view.findViewById(R.id.recyclerMyCourses);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new CourseAdapter(courses, new ActionCallback(19, this));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is read first, so the tab has content while the request is out and when no
        // one is logged in.
        loadCourses();
        // A logged-in user's statuses come from the server, so an approval or expiry shows here at once.
        SharedPreferences prefs = requireContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
        if (prefs.getBoolean("logged_in", false)) {
            JsonObjectRequest request = new JsonObjectRequest(
                    "https://backend.example/app/backend/getUserSubscriptions.php?user_id=" + prefs.getInt("user_id", 0),
                    new SubscriptionsResponseListener(new CourseDatabase(requireContext()), this, null), new ErrorListener(28));
            request.tag = requestTag;
            RequestQueueHolder.Companion.getInstance(requireContext()).getRequestQueue().add(request);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag keeps queued replies from reaching views that are gone; the listener
        // also checks isAdded.
        RequestQueueHolder.Companion.getInstance(requireContext()).getRequestQueue().cancelAll(requestTag);
    }

    /** Reads the user's courses, with their titles from the cached catalogue. */
    public void loadCourses() {
        courses.clear();
        CourseDatabase db = new CourseDatabase(requireContext());
        try (Cursor cursor = db.getReadableDatabase().rawQuery(
                "SELECT u.id, a.title, u.status FROM user_courses u LEFT JOIN all_courses a ON a.id = u.id ORDER BY u.id", null)) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String title = cursor.isNull(1) ? "Course " + id : cursor.getString(1);
                // A null status is stored as the empty string.
                courses.add(new Course(id, title, cursor.isNull(2) ? "" : cursor.getString(2)));
            }
        }
        db.close();
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
