/*
 * Checks VideoLessonActivity against a fresh replacement server that is started before each test
 * and stopped after it. The chapters test opens course 1 and waits for the first chapter to
 * render, then checks the chapter list, the chapter's texts, the video web view, the picture and
 * the update time. It then clicks the second chapter and checks what is saved in CourseCache.
 * Finally it stops the server and opens a second activity, which must show the saved chapter with
 * the preset update time. The other test opens the screen without a courseId.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Server;

/** The video lesson screen against the replacement server: the chapters one by one. */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonTest {
    private Server server;

    @Before
    public void start() throws Exception {
        // startServer picks a free port and resets backend.url, so each test talks only to its own
        // server.
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheChaptersOneByOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLessonActivity.class).putExtra("courseId", 1);
        VideoLessonActivity a = Robolectric.buildActivity(VideoLessonActivity.class, intent).setup().get();
        // The chapter views are added only after the server's reply reaches the main looper, which
        // waitFor keeps running.
        waitFor(() -> a.chapterContainer.getChildCount() > 0);
        assertEquals(Arrays.asList("Parts of a computer", "Files and folders"), texts(a.chaptersRecycler));
        List<String> shown = texts(a.chapterContainer);
        // Three texts are expected: the title, a body that begins with the given sentence, and a
        // closing line.
        assertEquals(3, shown.size());
        assertEquals("Parts of a computer", shown.get(0));
        assertTrue(shown.get(1).startsWith("Inside the case: the CPU, memory and storage."));
        assertEquals("Storage keeps files when the power is off.", shown.get(2));
        assertTrue(a.chapterContainer.findViewWithTag("YOUTUBE_WEBVIEW") != null);
        assertTrue(a.lastUpdatedText.getText().toString().startsWith("Last updated: "));
        // The chapter has no picture of its own ("image": null), only the one among its items.
        assertEquals(1, images(a.chapterContainer).size());

        // Index 1 is the second row, "Files and folders", which is laid out because the recycler
        // already showed both titles.
        a.chaptersRecycler.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Files and folders", "A folder holds files and other folders."), texts(a.chapterContainer));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences cache = context.getSharedPreferences("CourseCache", Context.MODE_PRIVATE);
        // The key ends in the courseId 1, and the value 1 is the clicked row's index, so the
        // default 0 would make the check fail.
        assertEquals(1, cache.getInt("lastChapter_1", 0));
        List<ImageView> picture = images(a.chapterContainer);
        assertEquals(1, picture.size());
        // The picture loads in the background: its ImageView exists at once, but it holds a
        // BitmapDrawable only after the load finishes.
        waitFor(() -> picture.get(0).getDrawable() instanceof BitmapDrawable);

        // Offline, the kept copy shows with the time of the update that brought it.
        cache.edit().putString("last_updated_1", "01 Jan 2020, 08:00").commit();
        // With the server stopped, the new activity's request fails, so it can only show what
        // CourseCache holds.
        server.stop();
        VideoLessonActivity offline = Robolectric.buildActivity(VideoLessonActivity.class, intent).setup().get();
        waitFor(() -> offline.chapterContainer.getChildCount() > 0);
        // The second activity opens on "Files and folders", the chapter saved under lastChapter_1,
        // not on the first chapter.
        assertEquals("Files and folders", texts(offline.chapterContainer).get(0));
        assertEquals("Last updated: 01 Jan 2020, 08:00", offline.lastUpdatedText.getText().toString());
        // The offline load leaves the stored time as it was.
        assertEquals("01 Jan 2020, 08:00", cache.getString("last_updated_1", null));
    }

    /**
     * Searches depth first and counts the view itself as well. Unlike texts(), it does not skip
     * views that are not visible.
     */
    private static List<ImageView> images(View view) {
        List<ImageView> found = new ArrayList<>();
        if (view instanceof ImageView) found.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(images(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    @Test
    public void noCourseIdIsRefused() {
        // Only create() runs; the toast and isFinishing() are checked right after it.
        VideoLessonActivity a = Robolectric.buildActivity(VideoLessonActivity.class).create().get();
        assertEquals("No course id provided", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
