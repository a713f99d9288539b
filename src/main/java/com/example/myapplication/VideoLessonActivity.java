/*
 * Shows one course as chapters, one chapter at a time. onCreate rejects a launch without a
 * courseId extra, then binds the chapter strip, container, refresh button and last-updated label.
 * It restores the cached update time and last chapter from the CourseCache preferences keyed by
 * course id, then calls fetchCourse. parseCourseJson turns a course JSON object into lessonData
 * and posts the UI update. showChapter renders one chapter into chapterContainer and stores its
 * index, and refreshCourse removes the cached entries and fetches again.
 */
package com.example.myapplication;

import app.sheet.Chapter;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.CourseEntry;
import app.sheet.LessonClickListener;
import app.sheet.CourseResponseListener;
import app.sheet.IndexedRunnable;
import app.sheet.RequestQueueHolder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.myapplication.utils.ChapterRenderer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoLessonActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Preferences file used by onCreate, refreshCourse and showChapter for per-course keys.
     */
    public final String cachePrefsName;
    /**
     * -1 means no course; onCreate finishes the screen on that value.
     */
    public int courseId;
    public CourseEntry lessonData;
    public RecyclerView chaptersRecycler;
    public LinearLayout chapterContainer;
    /**
     * Index of the chapter on screen; showChapter also compares against it to choose the slide
     * direction.
     */
    public int currentChapterIndex;
    public ImageView refreshButton;
    public TextView lastUpdatedText;

    public VideoLessonActivity() {
        super();
        this.cachePrefsName = "CourseCache";
        this.courseId = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: blocks screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_lesson);

        // A missing extra gives -1, the same value the constructor sets.
        this.courseId = this.getIntent().getIntExtra("courseId", -1);

        if (this.courseId == -1) {
            Toast.makeText(this, "No course id provided", Toast.LENGTH_LONG).show();
            // Returning after finish means no views are bound and no request is sent.
            this.finish();
            return;
        }

        View view;

        view = this.findViewById(R.id.recyclerChapters);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.chaptersRecycler = (RecyclerView) view;
        view = this.findViewById(R.id.chapterContainer);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.chapterContainer = (LinearLayout) view;
        view = this.findViewById(R.id.refreshButton);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.refreshButton = (ImageView) view;
        view = this.findViewById(R.id.lastUpdatedText);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.lastUpdatedText = (TextView) view;

        RecyclerView rv = this.chaptersRecycler;
        if (rv != null) {
            // Chapters scroll horizontally; fixed size below lets RecyclerView skip re-measuring
            // itself when items change.
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chaptersRecycler");
            throw null;
        }

        RecyclerView rv2 = this.chaptersRecycler;
        if (rv2 != null) {
            rv2.setHasFixedSize(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chaptersRecycler");
            throw null;
        }

        ImageView iv = this.refreshButton;
        if (iv != null) {
            // The refresh icon and the last-updated label get listeners 0 and 1.
            iv.setOnClickListener(new LessonClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshButton");
            throw null;
        }

        TextView tv = this.lastUpdatedText;
        if (tv != null) {
            tv.setOnClickListener(new LessonClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lastUpdatedText");
            throw null;
        }

        SharedPreferences prefs2 = this.getSharedPreferences(this.cachePrefsName, Context.MODE_PRIVATE);

        // Key per course, such as last_updated_12 for course 12; when nothing is cached, the label
        // keeps its layout text.
        String last2 = prefs2.getString("last_updated_" + this.courseId, null);
        if (last2 != null) {
            TextView tv2 = this.lastUpdatedText;
            if (tv2 != null) {
                tv2.setText("Last updated: ".concat(last2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lastUpdatedText");
                throw null;
            }
        }

        // Restored before the fetch; showChapter ignores any index outside the chapter list.
        this.currentChapterIndex = prefs2.getInt("lastChapter_" + this.courseId, 0);
        this.fetchCourse();
    }

    public final void fetchCourse() {
        String url = "https://lessons.example/app/backend/fetch_content.php?id=" + this.courseId;
        // The url-only Volley constructor sends a GET with no body; the same listener class serves
        // both success and error.
        JsonObjectRequest request = new JsonObjectRequest(url,
                new CourseResponseListener(this),
                new CourseResponseListener(this));
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().add(request);
    }

    public final void parseCourseJson(JSONObject data) {
        // Missing fields get defaults: the id falls back to courseId, the title to Untitled,
        // description and category to empty text.
        int id = data.optInt("id", this.courseId);
        String title = data.optString("title", "Untitled");
        String description = data.optString("description", "");
        String category = data.optString("category", "");
        JSONArray chaptersJson = data.optJSONArray("chapters");
        if (chaptersJson == null) {
            chaptersJson = new JSONArray();
        }

        List<Chapter> chapters = new ArrayList();
        int i = 0;
        // Entries that are not objects are skipped but still advance i, so defaults use the array
        // position: a title-less entry at index 2 becomes Chapter 3 with id 2.
        for (int count = chaptersJson.length(); i < count; i++) {
            JSONObject obj = chaptersJson.optJSONObject(i);
            if (obj != null) {
                int chId = obj.optInt("id", i);
                String chapterTitle = obj.optString("title", "Chapter " + (i + 1));
                Intrinsics.checkNotNullExpressionValue(chapterTitle, "optString(...)");
                String media = obj.optString("media", "");
                Intrinsics.checkNotNullExpressionValue(media, "optString(...)");
                // optString with a null fallback leaves image null when the key is absent.
                String image = obj.optString("image", null);
                Chapter chapter = new Chapter(chId, chapterTitle, media, image, 0, 16);
                chapters.add(chapter);
            }
        }

        CourseEntry courseEntry = new CourseEntry(id, title, description, category, chapters, false, 72);
        this.lessonData = courseEntry;
        // lessonData is assigned before the runnable is posted, so the UI update can read it; the
        // raw JSON is passed along too.
        this.runOnUiThread(new IndexedRunnable(12, this, data));
    }

    public final void refreshCourse() {
        int id = this.courseId;
        SharedPreferences prefs = this.getSharedPreferences(this.cachePrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "course_" + id;
        // Removes both the cached course and its timestamp for this id before fetching again.
        editor.remove(key).remove("last_updated_" + id).apply();
        this.fetchCourse();
        Toast.makeText(this, "Refreshing data...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no course is loaded or index is out of range. Otherwise it optionally
     * slides the container in, rebuilds it with a fresh ChapterRenderer, and saves the index under
     * lastChapter_ plus the course id.
     */
    public final void showChapter(int index, boolean animate) {
        CourseEntry lesson = this.lessonData;
        if (lesson != null) {
            List<Chapter> chapters = lesson.chapters;
            if (chapters != null && index >= 0 && index < chapters.size()) {
                // Direction is taken before currentChapterIndex is overwritten: moving forward
                // gives -1, so the container starts 300 px to the left and slides to 0; moving
                // back or staying gives +1, starting 300 px to the right.
                int direction = index > this.currentChapterIndex ? -1 : 1;
                this.currentChapterIndex = index;
                if (animate) {
                    LinearLayout target = this.chapterContainer;
                    if (target == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chapterContainer");
                        throw null;
                    }
                    ObjectAnimator slide = ObjectAnimator.ofFloat(target, "translationX", direction * 300f, 0f);
                    slide.setDuration(280L);
                    slide.setInterpolator(new DecelerateInterpolator());
                    slide.start();
                }
                LinearLayout container = this.chapterContainer;
                if (container != null) {
                    // Previous chapter views are removed so only one chapter is shown.
                    container.removeAllViews();
                    ChapterRenderer renderer = new ChapterRenderer(this, null);
                    renderer.render((Chapter) chapters.get(index));
                    LinearLayout container2 = this.chapterContainer;
                    if (container2 != null) {
                        // ChapterRenderer is added to the container directly, so it must be a
                        // View.
                        container2.addView((View) renderer);
                        SharedPreferences prefs = this.getSharedPreferences(this.cachePrefsName, Context.MODE_PRIVATE);
                        // Saved on every show and read back by onCreate on the next launch.
                        prefs.edit().putInt("lastChapter_" + this.courseId, this.currentChapterIndex).apply();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("chapterContainer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterContainer");
                    throw null;
                }
            }
        }
    }
}
