package com.example.myapplication;

import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Server;

/** The video lesson screen against the replacement server: the chapters one by one. */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonTest {
    private Server server;

    @Before
    public void start() throws Exception {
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
        waitFor(() -> a.chapterContainer.getChildCount() > 0);
        assertEquals(Arrays.asList("Parts of a computer", "Files and folders"), texts(a.chaptersRecycler));
        List<String> shown = texts(a.chapterContainer);
        assertEquals(3, shown.size());
        assertEquals("Parts of a computer", shown.get(0));
        assertTrue(shown.get(1).startsWith("Inside the case: the CPU, memory and storage."));
        assertEquals("Storage keeps files when the power is off.", shown.get(2));
        assertTrue(a.chapterContainer.findViewWithTag("YOUTUBE_WEBVIEW") != null);
        assertTrue(a.lastUpdatedText.getText().toString().startsWith("Last updated: "));

        a.chaptersRecycler.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Files and folders", "A folder holds files and other folders."), texts(a.chapterContainer));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, context.getSharedPreferences("CourseCache", Context.MODE_PRIVATE).getInt("lastChapter_1", 0));
    }

    @Test
    public void noCourseIdIsRefused() {
        VideoLessonActivity a = Robolectric.buildActivity(VideoLessonActivity.class).create().get();
        assertEquals("No course id provided", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
