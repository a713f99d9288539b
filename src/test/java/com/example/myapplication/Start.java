/*
 * Starts the replacement server on the port given as the first argument (8080 by default), points
 * backend.url at it and runs Screen through JUnitCore. After the run it stops the server, prints
 * each failure's trace to stderr and exits with status 0 only if the run succeeded. Screen makes
 * the device look online, sets up HomeActivity and waits until the home tab has filled. It then
 * prints the visible texts and saves a picture of the whole window as a PNG.
 */
package com.example.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import app.sheet.HomeFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;

import server.Server;

/**
 * The program's start (see README): the replacement server on 127.0.0.1, then the launcher activity under
 * Robolectric, which plays Android's part; it prints the texts on the screen and writes target/screen-home.png.
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        // A first argument that is not a number makes parseInt throw before the server starts.
        Server server = Server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        // This is set before runClasses, so the activity built inside the test already finds the
        // server's real port.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        Result result = JUnitCore.runClasses(Screen.class);
        server.stop();
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Failures do not end the run early: every test runs, and only the exit status reports the
        // outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics make root.draw paint real pixels, and the w411dp-h891dp qualifier fixes the
     * screen size the picture is taken at.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public static final class Screen {
        @Test
        public void show() throws Exception {
            // The device is online: its network has internet access.
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // The capabilities are attached to the active network, so a check of that network's
            // capabilities finds NET_CAPABILITY_INTERNET.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // setup() takes the activity through create, start, resume and visible, so the home
            // tab's request has started when it returns.
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The home tab asks the server for the catalogue and the tip: wait until both are shown.
            HomeFragment home = activity.homeTab;
            // Both conditions must hold at once. If ten seconds pass without that, waitFor throws
            // an AssertionError, and JUnitCore records it as this test's failure.
            TestSupport.waitFor(() -> home.progressAll.getVisibility() == View.GONE && home.dailyTipCard.getVisibility() == View.VISIBLE);
            View root = activity.getWindow().getDecorView();
            for (String text : TestSupport.texts(root)) System.out.println(text);
            // The decor view's size comes from the layout done during setup(), at the configured
            // screen size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream throws if the target folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/screen-home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen-home.png");
        }
    }
}
