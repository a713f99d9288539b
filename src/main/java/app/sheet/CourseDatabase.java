/*
 * Wraps one SQLite file, courses.db at version 1, whose eight tables are made in onCreate the
 * first time a readable or writable database is opened. Catalogue rows are read back as
 * CourseEntry objects. Course details are kept as one JSON text per course id, written by
 * saveCourseDetails and read by getCourseDetails.
 */
package app.sheet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The local cache: the catalogue (all_courses, featured_courses, categories, sync_info), the user's courses and
 * subscriptions, course contents for offline reading (offline_content) and course details (course_details).
 */
public final class CourseDatabase extends SQLiteOpenHelper {
    public static final String NAME = "courses.db";
    public static final int VERSION = 1;

    public CourseDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE all_courses (id INTEGER PRIMARY KEY, title TEXT, description TEXT, category TEXT, is_coming_soon INTEGER)");
        db.execSQL("CREATE TABLE featured_courses (id INTEGER PRIMARY KEY, title TEXT, description TEXT, is_coming_soon INTEGER)");
        // categories and user_subscriptions have no primary key, so the same row can be stored
        // more than once; the other tables hold one row per id.
        db.execSQL("CREATE TABLE categories (name TEXT)");
        db.execSQL("CREATE TABLE sync_info (id INTEGER PRIMARY KEY, last_sync TEXT)");
        db.execSQL("CREATE TABLE user_courses (id INTEGER PRIMARY KEY, status TEXT)");
        db.execSQL("CREATE TABLE user_subscriptions (id INTEGER, title TEXT, status TEXT)");
        db.execSQL("CREATE TABLE offline_content (id INTEGER PRIMARY KEY, content_json TEXT)");
        db.execSQL("CREATE TABLE course_details (id INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The cached catalogue, without chapters. */
    public ArrayList<CourseEntry> getCourses() {
        ArrayList<CourseEntry> courses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, title, description, category, is_coming_soon FROM all_courses", null)) {
            // is_coming_soon becomes true only for 1, and any other number gives false. Chapters
            // are left empty because the table keeps none.
            while (cursor.moveToNext()) {
                courses.add(new CourseEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        Collections.emptyList(), cursor.getInt(4) == 1));
            }
        }
        return courses;
    }

    /** The cached details of a course, or null when there are none. */
    public JSONObject getCourseDetails(int id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM course_details WHERE id=?", new String[]{String.valueOf(id)})) {
            // A missing row gives null, and so does text that is not valid JSON; the cursor is
            // closed in both cases.
            return cursor.moveToFirst() ? new JSONObject(cursor.getString(0)) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveCourseDetails(int id, JSONObject details) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("json", details.toString());
        // CONFLICT_REPLACE swaps out an existing row with the same id, so saving course 5 twice
        // leaves only the second JSON.
        getWritableDatabase().insertWithOnConflict("course_details", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
