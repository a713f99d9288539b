/*
 * Exercises the course content activity under Robolectric against a local test server, with user 7
 * logged in and approved for course 1 before each test. open() builds the activity and waits until
 * either the content or the empty state is visible. It then runs the main looper on so that the
 * delayed page restore and the fades finish. Tests drive the page jump, the chapter buttons, the
 * drawer and the back key, and they read the bookmark and spreadsheet preferences directly. The
 * backend.url property is saved at start, so a test that points it at a closed port can put it
 * back.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.Server;

/** The course content screen against the replacement server: pages, chapters, bookmarks, offline copy, practice buttons. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private Server server;
    /**
     * The server address as it was before any test changed it. Used to point the app back at the
     * live server.
     */
    private String backend;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        backend = System.getProperty("backend.url");
        TestSupport.logIn(7);
        // Only course 1 gets a status here; course 2 has none until a test sets one.
        server.setStatus(7, 1, "approved");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static SharedPreferences prefs(String name) {
        // Opens the app's private preferences file by name, the same files the tests check for
        // bookmarks and saved sheets.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent intent(int courseId) {
        return new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("courseId", courseId);
    }

    /** Runs the main looper a second on: the delayed page restore and the fades. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ContentActivity open(int courseId) {
        // Returns on either outcome, content or empty state, so callers check which one is
        // visible.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent(courseId)).setup().get();
        waitFor(() -> activity.mainContentContainer.getVisibility() == View.VISIBLE
                || activity.emptyStateLayout.getVisibility() == View.VISIBLE);
        settle();
        return activity;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Returns the first view of this type in pre-order, or null if there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void courseContentPagesChaptersAndBookmarks() {
        ContentActivity a = open(1);
        assertEquals("Computer Basics", a.getActionBar().getTitle().toString());
        assertEquals(View.GONE, a.loadingOverlay.getVisibility());
        // The drawer list shows both chapter titles in order.
        assertEquals(Arrays.asList("Parts of a computer", "Files and folders"), texts(a.chapterRecyclerView));
        assertEquals("Parts of a computer", text(a.chapterTitle));
        assertEquals("Chapter 1 of 2", text(a.chapterProgress));
        assertEquals("Slide 1 of 2", text(a.slideCounter));

        // The first page: the text, the <pre> table as a grid with its exercise, the image and the video frame.
        List<String> page = texts(a.chapterViewPager);
        // The first ten texts are, in order: the paragraph, the column letters, the row number and
        // its values, a question mark, the exercise button and its prompt.
        assertEquals(Arrays.asList("Inside the case: the CPU, memory and storage.", "A", "B", "C", "1", "10", "20", "❓",
                "Exercise 1 / ልምምድ 1", "Put the sum of A1 and B1 in C1."), page.subList(0, 10));
        // The eleventh text ends with the user id, here 7 from logIn.
        assertTrue(page.get(10).endsWith(" • ID: 7"));
        TableLayout table = find(a.chapterViewPager, TableLayout.class);
        assertEquals(2, table.getChildCount());
        // The first row has four cells, although only A, B and C appear among the texts.
        assertEquals(4, ((TableRow) table.getChildAt(0)).getChildCount());
        assertNotNull(find(a.chapterViewPager, ImageView.class));
        // The video frame is found by its YOUTUBE_WEBVIEW tag.
        assertTrue(a.chapterViewPager.findViewWithTag("YOUTUBE_WEBVIEW") instanceof WebView);

        // Go to a page: out of range and not a number are refused.
        a.slideInput.setText("3");
        // 3 is past the last of two slides, so a toast gives the valid range 1 - 2.
        a.goBtn.performClick();
        assertEquals("Slide out of range (1 - 2)", ShadowToast.getTextOfLatestToast());
        a.slideInput.setText("");
        // Empty input puts an error on the field instead of showing a toast.
        a.goBtn.performClick();
        assertEquals("Enter a number", a.slideInput.getError().toString());
        a.slideInput.setText("2");
        a.goBtn.performClick();
        assertEquals("Slide 2 of 2", text(a.slideCounter));
        // Slide 2 begins with its own paragraph.
        assertEquals("Storage keeps files when the power is off.", texts(a.chapterViewPager).get(0));

        // Next and previous chapter; the chapter comes back on its bookmarked page.
        a.nextBtn.performClick();
        settle();
        assertEquals("Files and folders", text(a.chapterTitle));
        assertEquals("Chapter 2 of 2", text(a.chapterProgress));
        // On the last chapter the next button is disabled.
        assertFalse(a.nextBtn.isEnabled());
        a.prevBtn.performClick();
        settle();
        assertEquals("Parts of a computer", text(a.chapterTitle));
        // Going back to chapter 1 lands on slide 2, the page that was left, not on slide 1.
        assertEquals("Slide 2 of 2", text(a.slideCounter));

        // The drawer: a chapter chosen there is shown and the drawer closes; back closes an open drawer, then leaves.
        View drawer = a.drawerLayout.findDrawerWithGravity(Gravity.START);
        // The home menu item opens the start drawer.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.drawerLayout.isDrawerOpen(drawer));
        // Clicking the second row shows chapter 2 and closes the drawer.
        a.chapterRecyclerView.getChildAt(1).performClick();
        settle();
        assertEquals("Files and folders", text(a.chapterTitle));
        assertFalse(a.drawerLayout.isDrawerOpen(drawer));
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer was opened again just above, so the first back only closes it and the second
        // back finishes the activity.
        a.onBackPressed();
        assertFalse(a.drawerLayout.isDrawerOpen(drawer));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // Reopened, the screen lands on the bookmarked chapter, and the other chapter on its page.
        assertEquals(1, prefs("MuyaPlusBookMarks").getInt("last_course_id", 0));
        // A new screen opens on chapter 2, and going to the previous chapter shows it on its slide
        // 2.
        ContentActivity again = open(1);
        assertEquals("Files and folders", text(again.chapterTitle));
        again.prevBtn.performClick();
        settle();
        assertEquals("Slide 2 of 2", text(again.slideCounter));

        // A bookmark past the last chapter (the course lost chapters) opens the first one.
        prefs("MuyaPlusBookMarks").edit().putInt("last_chapter_1", 5).commit();
        // Index 5 does not exist in a course with two chapters, so the first chapter opens.
        assertEquals("Parts of a computer", text(open(1).chapterTitle));

        // Left while the content loads and back again: it still comes.
        ActivityController<ContentActivity> back = Robolectric.buildActivity(ContentActivity.class, intent(1)).create().start().stop();
        back.restart().resume();
        // Created, started and stopped in one chain, then restarted and resumed; the content must
        // still become visible.
        waitFor(() -> back.get().mainContentContainer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineShowsTheCachedCopyOrTheEmptyState() {
        // A first open while online lets course 1 be shown again when the server cannot be
        // reached.
        open(1);
        // Points the app at port 1 on the loopback address, where no server is expected, so loads
        // fail.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        ContentActivity offline = open(1);
        assertEquals("Computer Basics", offline.getActionBar().getTitle().toString());
        assertEquals("Parts of a computer", text(offline.chapterTitle));

        // A course never loaded shows the empty state offline; retry loads it once the server answers for a paid course.
        ContentActivity never = open(2);
        assertEquals(View.VISIBLE, never.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, never.mainContentContainer.getVisibility());
        // Online, the server refuses it until the user has paid.
        System.setProperty("backend.url", backend);
        // The server answers but refuses course 2, so the empty state stays.
        never.retryBtn.performClick();
        waitFor(() -> never.emptyStateLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, never.mainContentContainer.getVisibility());
        // Once course 2 is approved, a retry loads it and shows its first chapter.
        server.setStatus(7, 2, "approved");
        never.retryBtn.performClick();
        waitFor(() -> never.mainContentContainer.getVisibility() == View.VISIBLE);
        assertEquals("Cells and ranges", text(never.chapterTitle));
    }

    @Test
    public void notLoggedInGoesToLogin() {
        // Clearing the session preferences logs the user out; create alone is enough for the
        // activity to finish and start login.
        TestSupport.session().edit().clear().commit();
        ContentActivity a = Robolectric.buildActivity(ContentActivity.class, intent(1)).create().get();
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practiceButtonsOpenTheirScreens() throws Exception {
        ContentActivity a = open(1);
        // Pairs each practice button with the activity that it must start.
        Object[][] buttons = {
                {a.hardwarePracticeBtn, practiceActivity.class}, {a.typingPracticeBtn, amharic_typing.class},
                {a.fastPracticeBtn, AmharicGameActivity.class}, {a.excelPracticeBtn, QuestionActivity.class},
                {a.mathPracticeBtn, FormulaPracticeActivity.class}, {a.salPracticeBtn, SalaryCalculatorActivity.class},
                {a.shortcutPracticeBtn, GameActivity.class}};
        for (Object[] button : buttons) {
            // isShown also requires every ancestor to be visible, not just the button.
            assertTrue(((View) button[0]).isShown());
            ((View) button[0]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            // The hardware practice is also checked to pass courseId 1.
            if (button[1] == practiceActivity.class) assertEquals(1, started.getIntExtra("courseId", 0));
        }

        // A table's exercise opens that table in the formula practice sheet.
        Button exercise = find(a.chapterViewPager, Button.class);
        // The first button on the page is the table's exercise.
        assertEquals("Exercise 1 / ልምምድ 1", text(exercise));
        exercise.performClick();
        Intent sheet = shadowOf(a).getNextStartedActivity();
        assertEquals(FormulaPracticeActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet is named by the FILE_NAME extra, listed in file_list and stored as JSON under
        // file_ plus that name.
        String file = sheet.getStringExtra("FILE_NAME");
        assertTrue(prefs("SpreadsheetFiles").getStringSet("file_list", null).contains(file));
        JSONObject grid = new JSONObject(prefs("SpreadsheetFiles").getString("file_" + file, null));
        // A1 and B1 hold the table's values, and C1, the cell the prompt asks to fill, is empty.
        assertEquals("10", grid.getJSONObject("A1").getString("inputValue"));
        assertEquals("20", grid.getJSONObject("B1").getString("inputValue"));
        assertEquals("", grid.getJSONObject("C1").getString("inputValue"));
    }
}
