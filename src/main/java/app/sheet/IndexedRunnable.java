package app.sheet;

import android.content.SharedPreferences;

import com.example.myapplication.VideoLessonActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A step run on the main thread, told apart by kind. 12: the video lesson screen's course has been read: the strip
 * lists its chapters (a click shows one, through ActionCallback 20), the course is kept in CourseCache with the time
 * of this update, and the current chapter is shown.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoLessonActivity activity = (VideoLessonActivity) target;
        JSONObject data = (JSONObject) value;
        activity.chaptersRecycler.setAdapter(new ChapterListAdapter(activity.lessonData.chapters, new ActionCallback(20, activity)));
        String now = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date());
        SharedPreferences prefs = activity.getSharedPreferences(activity.cachePrefsName, 0);
        prefs.edit().putString("course_" + activity.courseId, data.toString())
                .putString("last_updated_" + activity.courseId, now).apply();
        activity.lastUpdatedText.setText("Last updated: ".concat(now));
        activity.showChapter(activity.currentChapterIndex, false);
    }
}
