/*
 * Drives the catalogue screens under Robolectric against a local test server that is started
 * before each test and stopped after it. Each test builds a home activity or a course detail
 * activity and switches the shadowed network through online(). It then waits with waitFor for
 * background replies and checks views, started intents, toasts and alert dialogs. Views are found
 * by their shown text, and clicks go to the nearest ancestor that has a click listener, so they
 * reach the handler a tap would. Several tests build a second activity to check what the app kept
 * from the first, such as the cached catalogue and the enrolment status.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.logIn;
import static com.example.myapplication.TestSupport.register;
import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import app.sheet.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.Server;

/** The catalogue jobs against the replacement server: home tab, search and categories, update check, course detail,
 * enrolment, continue card, my courses and settings. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * One test stops this server and assigns a new one, so the cleanup method stops whichever
     * server the field holds at the end.
     */
    private Server server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        // Every test starts with the network reported as having internet; tests that need it off
        // switch it themselves.
        online(true);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void online(boolean on) {
        // Replaces the capabilities of the active network with a fresh set. With on false the set
        // is empty, so the app sees a network that lacks internet capability rather than no
        // network at all.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static Intent started() {
        // Pops the next started activity from the application shadow and returns null when nothing
        // was started since the last pop. Tests use the null to assert that a click did not
        // navigate.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static HomeFragment home() {
        // Builds and fully sets up a new home activity on each call, so the returned tab shows
        // whatever state earlier activities in the same test left behind.
        return Robolectric.buildActivity(HomeActivity.class).setup().get().homeTab;
    }

    /** The home tab once the update check, the tip and both course replies are in. */
    private static HomeFragment loaded(HomeFragment home) {
        // All five conditions are awaited together because the update check, the tip and the
        // course replies arrive separately; waiting on the course count alone could pass before
        // the tip or the featured list is filled.
        waitFor(() -> home.adapterAll.getItemCount() == 3 && home.featuredCourses.size() == 3 && home.categories.size() == 3
                && home.dailyTipCard.getVisibility() == View.VISIBLE && home.progressAll.getVisibility() == View.GONE);
        return home;
    }

    private static CourseDetailActivity detail(int courseId) {
        // Opens the detail screen through the course_id extra and does not wait for it to load, so
        // tests can check what shows at once or whether the activity finished.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("course_id", courseId);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    private static CourseDetailActivity loadedDetail(int courseId) {
        CourseDetailActivity activity = detail(courseId);
        // A non-empty title is taken as the sign that the course details have arrived.
        waitFor(() -> activity.courseTitle.getText().length() > 0);
        return activity;
    }

    /** The clickable view around the text shown under root. */
    private static View clickable(View root, String text) {
        // Takes the first matching text, then walks up the parents until one has a listener. A
        // text that is absent makes find return null, and the loop then throws instead of
        // returning a view.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        // Pre-order depth-first search that needs an exact, case-sensitive match. With duplicate
        // texts, the match earliest in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View view(HomeFragment home, int id) {
        return home.getView().findViewById(id);
    }

    @Test
    public void homeShowsTheCatalogueAndOfflineTheLastOne() {
        online(false);
        // Offline with nothing loaded yet, the home tab shows the empty state instead of its
        // content.
        HomeFragment home = home();
        assertEquals(View.VISIBLE, home.layoutEmptyState.getVisibility());
        assertEquals(View.GONE, home.normalContent.getVisibility());

        online(true);
        // The retry button is clicked on the same fragment after going online, so the first load
        // is done by retry and not by a new activity.
        home.btnRetry.performClick();
        loaded(home);
        List<String> shown = texts(home.getView());
        // The first text on screen is the date header. It must match this pattern: a part in the
        // app's own script, then two spaces, a bar, two spaces and a three-letter month, a day and
        // a four-digit year.
        assertTrue(shown.get(0), shown.get(0).matches(".+፣ .+ \\d+ ቀን \\d+ ዓ.ም  \\|  [A-Z][a-z]{2} \\d+, \\d{4}"));
        assertTrue(shown.contains("Save your work often: press Ctrl+S every few minutes."));
        // The category chips come in this order, with All first.
        assertEquals(Arrays.asList("All", "IT", "Office"), texts(view(home, R.id.recyclerCategories)));
        assertTrue(texts(view(home, R.id.recyclerFeatured)).containsAll(Arrays.asList("Computer Basics", "Microsoft Excel", "Networking")));
        assertTrue(texts(view(home, R.id.recyclerCourses)).containsAll(Arrays.asList("Computer Basics", "Microsoft Excel", "Networking", "Coming soon")));
        // Kept so the cached screen can be shown to carry the same sync time, which proves it was
        // not refreshed offline.
        String lastSync = home.tvLastSync.getText().toString();
        assertTrue(lastSync, lastSync.startsWith("Last Sync: ") && lastSync.contains("ዓ.ም"));

        // Offline again, the last catalogue comes from the cache.
        online(false);
        HomeFragment cached = home();
        // A new activity while offline shows the cached categories and courses, not the empty
        // state.
        assertEquals(View.GONE, cached.layoutEmptyState.getVisibility());
        assertEquals(Arrays.asList("All", "IT", "Office"), texts(view(cached, R.id.recyclerCategories)));
        assertTrue(texts(view(cached, R.id.recyclerFeatured)).contains("Networking"));
        assertTrue(texts(view(cached, R.id.recyclerCourses)).containsAll(Arrays.asList("Computer Basics", "Microsoft Excel", "Networking")));
        assertEquals(lastSync, cached.tvLastSync.getText().toString());
    }

    @Test
    public void searchAndCategoriesFilterTheGrid() {
        HomeFragment home = loaded(home());
        View grid = view(home, R.id.recyclerCourses);
        // The search view's first child is taken as its text box.
        EditText box = (EditText) home.searchView.getChildAt(0);
        // Upper-case input still finds Microsoft Excel, so the filter ignores case. The leading
        // space also matches, because the title has a space before Excel.
        box.setText(" EXCEL");
        assertTrue(texts(grid).contains("Microsoft Excel"));
        assertFalse(texts(grid).contains("Computer Basics"));
        // Clearing the text brings the adapter back to all three courses.
        box.setText("");
        assertEquals(3, home.adapterAll.getItemCount());

        View chips = view(home, R.id.recyclerCategories);
        // Choosing IT keeps Computer Basics and Networking and drops Microsoft Excel; All restores
        // the three.
        clickable(chips, "IT").performClick();
        assertTrue(texts(grid).containsAll(Arrays.asList("Computer Basics", "Networking")));
        assertFalse(texts(grid).contains("Microsoft Excel"));
        clickable(chips, "All").performClick();
        assertEquals(3, home.adapterAll.getItemCount());
    }

    @Test
    public void aRequiredUpdateAsksAndOpensTheStore() {
        // From here on, the server reports that an update is required.
        server.setUpdateRequired(true);
        HomeFragment declined = home();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the dialog leaves this home tab on the empty state with its content hidden.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, declined.layoutEmptyState.getVisibility());
        assertEquals(View.GONE, declined.normalContent.getVisibility());

        // A second home activity gets its own update dialog. Waiting until the latest dialog is no
        // longer the first one avoids reading the dismissed one.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        // Accepting opens the store page for this package with an ACTION_VIEW intent and finishes
        // the home activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.myapplication", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCourseShowsItsDetailsAndAComingSoonOneCloses() {
        HomeFragment home = loaded(home());
        View grid = view(home, R.id.recyclerCourses);
        // Clicking Networking shows this toast and starts no activity.
        clickable(grid, "Networking").performClick();
        assertEquals("\u12ed\u1205 \u1275\u121d\u1205\u122d\u1275 \u1260\u1245\u122d\u1265 \u1240\u1295 \u12ed\u1208\u1240\u1243\u120d!", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        clickable(grid, "Computer Basics").performClick();
        // The looper is advanced 300 ms so that a delayed start can run before the next started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent open = started();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is used to build a real detail activity, so its course_id reaches the
        // screen.
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        waitFor(() -> course.courseTitle.getText().toString().equals("Computer Basics"));
        assertEquals("500 Birr", course.priceBadge.getText().toString());
        assertEquals("Parts of a computer, files and folders, and a first spreadsheet.", course.courseDescription.getText().toString());
        ExpandableListAdapter chapters = course.expandableListView.getExpandableListAdapter();
        // There are two chapters, and the first one holds two lessons, read here by their child
        // index.
        assertEquals(2, chapters.getGroupCount());
        assertEquals("Files and folders", chapters.getGroup(1));
        assertEquals(Arrays.asList("What is inside a PC", "A first sum"), Arrays.asList(chapters.getChild(0, 0), chapters.getChild(0, 1)));
        // Waits until the course image has arrived as a bitmap.
        waitFor(() -> course.courseImage.getDrawable() instanceof BitmapDrawable);
        // The list is as tall as its chapters and their lessons, so the last lesson is shown.
        assertTrue(texts(course.expandableListView).contains("Saving a file"));

        // Left while the details load and back again: they still come.
        ActivityController<CourseDetailActivity> back = Robolectric.buildActivity(CourseDetailActivity.class, open.putExtra("course_id", 2)).create().start().stop();
        // The chain above creates, starts and stops the activity with course_id changed to 2.
        // Restart and resume bring it back, and the title must still become Microsoft Excel.
        back.restart().resume();
        waitFor(() -> back.get().courseTitle.getText().toString().equals("Microsoft Excel"));

        // Course 3 finishes during setup without a wait, and leaves a toast that ends with Coming
        // Soon...
        CourseDetailActivity soon = detail(3);
        assertTrue(soon.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Coming Soon..."));
    }

    @Test
    public void withoutTheServerARetryLoadsTheCatalogueAndThenTheCachedOneStays() throws Exception {
        // With the server stopped before the first home tab, the catalogue request fails and the
        // message turns into the retry prompt.
        server.stop();
        HomeFragment none = home();
        waitFor(() -> "Connection Error. Tap to retry.".equals(none.tvAllMessage.getText().toString()));
        // A fresh server replaces the stopped one; the field is reassigned so that cleanup stops
        // this one.
        server = TestSupport.startServer();
        // Tapping the message itself is the retry, and on success the message is hidden.
        none.tvAllMessage.performClick();
        waitFor(() -> none.adapterAll.getItemCount() == 3 && none.categories.size() == 3);
        assertEquals(View.GONE, none.tvAllMessage.getVisibility());
        // Loading course 1 once while online is what lets the offline detail screen below show its
        // title at once.
        loadedDetail(1);

        server.stop();
        // With the server down again, a new home tab fills from the cache straight away. Once its
        // refresh fails, no error message is shown.
        HomeFragment home = home();
        String lastSync = home.tvLastSync.getText().toString();
        assertTrue(lastSync, lastSync.startsWith("Last Sync: "));
        assertEquals(Arrays.asList("All", "IT", "Office"), texts(view(home, R.id.recyclerCategories)));
        assertTrue(texts(view(home, R.id.recyclerCourses)).contains("Computer Basics"));
        waitFor(() -> home.progressAll.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.tvAllMessage.getVisibility());
        CourseDetailActivity course = detail(1);
        assertEquals("Computer Basics", course.courseTitle.getText().toString());
        // Although the title came from the cache, the failed refresh is still reported by a toast.
        waitFor(() -> "Failed to load course details".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enrolGoesToLoginOrAsksAndThenIsPending() throws Exception {
        // Before any logIn, enrolling opens the login screen instead of asking.
        detail(2).enrollButton.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // A user the server doesn't know is refused with its message.
        logIn(99);
        CourseDetailActivity refused = loadedDetail(2);
        refused.enrollButton.performClick();
        // Confirms the enrol dialog for the unknown user. The refusal leaves enrollStatus at none
        // and starts no activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Please login first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("none", refused.enrollStatus);
        assertNull(started());

        // register adds a user on the server, and its result is passed to logIn.
        logIn(register(server));
        CourseDetailActivity course = loadedDetail(2);
        assertEquals("Free", course.priceBadge.getText().toString());
        // Only the part after the slash is checked; the text before it is not compared.
        assertTrue(course.enrollButton.getText().toString().endsWith("/Enroll Now"));
        course.enrollButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().endsWith(" Microsoft Excel?"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The status changes to pending only once the server answers. The pending screen then
        // opens with course_id 2 and the button text changes.
        waitFor(() -> course.enrollStatus.equals("pending"));
        Intent pending = started();
        assertEquals(PendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals(2, pending.getIntExtra("course_id", 0));
        assertTrue(course.enrollButton.getText().toString().endsWith("/View Pending"));

        // Reopened, the kept status shows at once and the button leads to the pending screen.
        CourseDetailActivity again = detail(2);
        assertTrue(again.enrollButton.getText().toString().endsWith("/View Pending"));
        again.enrollButton.performClick();
        assertEquals(PendingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theContinueCardShowsTheLastLessonAndOpensItsCourse() {
        // User 7 is approved for course 1, so the content screen loads instead of refusing.
        logIn(7);
        server.setStatus(7, 1, "approved");
        Intent lesson = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("courseId", 1);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, lesson).setup().get();
        waitFor(() -> content.mainContentContainer.getVisibility() == View.VISIBLE);
        // Jumping to slide 2 records the place that the continue card shows later.
        content.slideInput.setText("2");
        content.goBtn.performClick();

        HomeFragment home = loaded(home());
        assertEquals(View.VISIBLE, home.continueCard.getVisibility());
        assertEquals("Computer Basics", home.tvContinueCourse.getText().toString());
        // Chapter 1 and slide 2 come from the jump that was just made.
        assertEquals("Chapter 1 • Slide 2", home.tvContinueDetails.getText().toString());
        // The card opens the detail screen with course_id 1, not the content screen.
        home.continueCard.performClick();
        Intent open = started();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("course_id", 0));
    }

    @Test
    public void myCoursesAndSettingsTabsActOnAClick() {
        logIn(7);
        server.setStatus(7, 1, "approved");
        server.setStatus(7, 2, "pending");
        HomeFragment home = loaded(home());
        HomeActivity activity = (HomeActivity) home.requireActivity();
        // Clicking the bottom bar item switches to the courses tab, whose list is read once it has
        // at least five texts.
        activity.findViewById(R.id.nav_courses).performClick();
        View list = activity.profileTab.getView();
        waitFor(() -> texts(list).size() >= 5);
        // The first text is not checked; after it, each course shows its title and then its
        // status, in the order Computer Basics then Microsoft Excel.
        assertEquals(Arrays.asList("Computer Basics", "approved", "Microsoft Excel", "pending"), texts(list).subList(1, 5));
        // An approved course opens its content with a courseId extra, while a pending one only
        // shows a toast.
        clickable(list, "Computer Basics").performClick();
        Intent open = started();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("courseId", 0));
        clickable(list, "Microsoft Excel").performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/Payment pending."));

        // Expired on the server, the course no longer opens.
        server.setStatus(7, 1, "expired");
        // Going to home and back makes the courses tab fetch the list again, so the new expired
        // status appears.
        activity.findViewById(R.id.nav_home).performClick();
        activity.findViewById(R.id.nav_courses).performClick();
        View again = activity.profileTab.getView();
        waitFor(() -> texts(again).contains("expired"));
        clickable(again, "Computer Basics").performClick();
        assertNull(started());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/Payment expired."));

        // The about text starts hidden, and clicking its header shows it.
        activity.findViewById(R.id.nav_settings).performClick();
        View settings = activity.settingsTab.getView();
        assertEquals(View.GONE, settings.findViewById(R.id.tvAbout).getVisibility());
        settings.findViewById(R.id.tvAboutHeader).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvAbout).getVisibility());
        // Support asks first; confirming starts an ACTION_VIEW intent to the support address.
        settings.findViewById(R.id.tvSupport).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent support = started();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://t.me/examplesupport", support.getDataString());
    }
}
