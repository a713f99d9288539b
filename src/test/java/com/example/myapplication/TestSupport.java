package com.example.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * What the tests share: the replacement server and a logged-in user as setup, waiting for replies that arrive on the
 * main looper, and reading what a screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the replacement server on a free port and points the app at it (backend.url). */
    public static Server startServer() throws IOException {
        Server server = Server.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Posts a form straight to the server's /app/backend/ path, as setup for a job, and returns the reply. */
    public static JSONObject post(Server server, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/app/backend/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers Abe (abe@mail.com, secret1) on the server and returns his user id. */
    public static int register(Server server) throws Exception {
        return post(server, "register.php", "name=Abe&email=abe@mail.com&password=secret1").getInt("user_id");
    }

    /** The app's session preferences (user_session). */
    public static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** Logs the user in as the login screen does, by writing the session's logged_in and user_id. */
    public static void logIn(int userId) {
        session().edit().putBoolean("logged_in", true).putInt("user_id", userId).commit();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds (network replies come from worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews (buttons and edit texts too) under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
