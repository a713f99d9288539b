/*
 * Checks the home screen's tab switching and its double-back exit. A local server is started
 * before each test and stopped after it through TestSupport, so a backend is running while the
 * activity starts. assertShown requires the container to hold exactly one view, the given
 * fragment's, and the fragment to be attached.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Server server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void assertShown(HomeActivity activity, Fragment tab) {
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        assertSame(tab.getView(), container.getChildAt(0));
        assertTrue(tab.isAdded());
    }

    @Test
    public void startsOnHomeAndEachNavigationItemShowsItsTab() {
        // The test fixes the current mapping: the courses item shows profileTab and the profile
        // item shows coursesTab. Switching detaches the previous tab rather than hiding it, as
        // homeTab's isAdded shows.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertShown(activity, activity.homeTab);
        activity.findViewById(R.id.nav_courses).performClick();
        assertShown(activity, activity.profileTab);
        assertTrue(!activity.homeTab.isAdded());
        activity.findViewById(R.id.nav_profile).performClick();
        assertShown(activity, activity.coursesTab);
        activity.findViewById(R.id.nav_settings).performClick();
        assertShown(activity, activity.settingsTab);
        activity.findViewById(R.id.nav_home).performClick();
        assertShown(activity, activity.homeTab);
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first press warns by toast and keeps the activity; the second, straight after,
        // finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!activity.isFinishing());
        assertEquals("Press back again to exit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
