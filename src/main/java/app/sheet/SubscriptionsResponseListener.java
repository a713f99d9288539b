/*
 * Acts only while the fragment is still added. It clears both local tables and rebuilds them from
 * the reply's data array: each entry is added to user_subscriptions and upserted into
 * user_courses, and its title and status are collected as a pair. The caller's type picks the
 * display. A ProfileFragment reloads from the database; any other fragment is cast to
 * CoursesFragment and given the container and the pairs.
 */
package app.sheet;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's subscriptions ({data: [{id, title, status}]}): replaces the local user_subscriptions and user_courses
 * rows, then shows them in the account tab, or refreshes the "my courses" tab when that one asked.
 */
public final class SubscriptionsResponseListener implements Callback<JSONObject> {
    public final CourseDatabase dbHelper;
    public final Fragment fragment;
    public final LinearLayout container;

    public SubscriptionsResponseListener(CourseDatabase courseDatabase, Fragment coursesFragment, LinearLayout linearLayout) {
        this.dbHelper = courseDatabase;
        this.fragment = coursesFragment;
        this.container = linearLayout;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (!fragment.isAdded()) {
            return;
        }
        JSONArray data = response.optJSONArray("data");
        ArrayList<TextPair<?, ?>> items = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Both tables are emptied before inserting, so they match the reply exactly. A reply
        // without a data array leaves them empty.
        db.delete("user_subscriptions", null, null);
        db.delete("user_courses", null, null);
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            ContentValues subscription = new ContentValues();
            // optInt gives 0 for a missing id, and optString gives "" for a missing title or
            // status.
            subscription.put("id", item.optInt("id"));
            subscription.put("title", item.optString("title"));
            subscription.put("status", item.optString("status"));
            db.insert("user_subscriptions", null, subscription);
            ContentValues course = new ContentValues();
            course.put("id", item.optInt("id"));
            course.put("status", item.optString("status"));
            // On a repeated id, the later entry's status replaces the earlier one here, while
            // user_subscriptions gets a plain insert for each entry.
            db.insertWithOnConflict("user_courses", null, course, SQLiteDatabase.CONFLICT_REPLACE);
            items.add(new TextPair<>(item.optString("title"), item.optString("status")));
        }
        db.close();
        if (fragment instanceof ProfileFragment) ((ProfileFragment) fragment).loadCourses();
        else ((CoursesFragment) fragment).renderSubscriptions(container, items);
    }
}
