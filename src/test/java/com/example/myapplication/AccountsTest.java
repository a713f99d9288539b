/*
 * Drives the account screens through Robolectric against a local Server that is started before
 * each test and stopped after it, so no test inherits accounts or enrollments from another.
 * Network replies arrive off the main thread. For that reason each step clicks, then polls with
 * waitFor for a visible outcome (a re-enabled button, a finishing activity, a toast) before
 * asserting. The login session lives in shared preferences read through session(), and a login or
 * logout in one step changes what the next screen built in the same test does. The backend.url
 * system property is switched to a dead port and back to force connection failures.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.post;
import static com.example.myapplication.TestSupport.session;
import static com.example.myapplication.TestSupport.startServer;
import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.sheet.CourseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The account jobs against the replacement server: log in, register, forgot and reset password, payment pending, profile tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Fresh for each test; its port is what backend.url points at while requests are meant to
     * succeed.
     */
    private Server server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Runs the tasks already posted to the main looper, such as the work queued by a tab switch or
     * a dialog button, so their effects can be asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the newest toast is seen, so each assertion must follow the step that raised it, before
     * a later toast replaces it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logIn() throws Exception {
        TestSupport.register(server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginButton.performClick();
        assertEquals("Please enter email and password", toast());
        // "abe@" is rejected by the local email check, so the error is set on the field without a
        // request.
        login.emailInput.setText("abe@");
        login.passwordInput.setText("secret1");
        login.loginButton.performClick();
        assertEquals("Enter a valid email address", login.emailInput.getError().toString());

        // No server: the form is given back.
        login.emailInput.setText(" abe@mail.com ");
        login.passwordInput.setText("secret1");
        // Port 1 on localhost has no test server, so the login request fails to connect and the
        // form must become usable again.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        login.loginButton.performClick();
        waitFor(() -> login.loginButton.isEnabled());
        assertEquals("Login failed. Check your connection and try again.", toast());
        // Points back at this test's server; the property is JVM-wide, so every later request in
        // the test depends on this reset.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());

        login.passwordInput.setText("wrong1");
        login.loginButton.performClick();
        // Checked straight after the click, before waiting, to show the button is disabled while
        // the request runs.
        assertFalse(login.loginButton.isEnabled());
        waitFor(() -> login.loginButton.isEnabled());
        assertEquals("Invalid email or password", toast());
        // After a rejected login, the progress bar is hidden again along with the button coming
        // back.
        assertEquals(View.GONE, login.loadingBar.getVisibility());

        login.passwordInput.setText("secret1");
        login.loginButton.performClick();
        // A successful login finishes the screen, so finishing is the signal that the reply has
        // been handled.
        waitFor(login::isFinishing);
        assertEquals("Login successful", toast());
        assertTrue(session().getBoolean("logged_in", false));
        // getInt returns the default 0 when the key is absent, so a nonzero value proves an id was
        // stored.
        assertTrue(session().getInt("user_id", 0) != 0);
        assertEquals("Abe", session().getString("user_name", null));
        assertEquals("abe@mail.com", session().getString("email", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Logged in already: the screen goes straight home.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The session written above persists in preferences, so a new login screen finishes at
        // once.
        assertTrue(again.isFinishing());
    }

    @Test
    public void register() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.registerButton.performClick();
        assertEquals("Please fill all fields", toast());
        activity.nameField.setText("Abe");
        activity.emailField.setText("abe.mail.com");
        activity.passwordField.setText("secret1");
        activity.registerButton.performClick();
        assertEquals("Enter a valid email address", activity.emailField.getError().toString());
        activity.emailField.setText("abe@mail.com");
        activity.passwordField.setText("abc12");
        activity.registerButton.performClick();
        assertEquals("Password must be at least 6 characters", activity.passwordField.getError().toString());
        activity.passwordField.setText("secret1");
        activity.confirmPasswordField.setText("secret2");
        activity.registerButton.performClick();
        assertEquals("Passwords do not match", activity.confirmPasswordField.getError().toString());

        // The eye icons at the end of both password fields show the text.
        for (EditText field : new EditText[]{activity.passwordField, activity.confirmPasswordField}) {
            // An ACTION_UP two pixels inside the field's right edge (x = getRight() - 2, y = 5)
            // lands on the end icon. One tap must switch the field to a visible-password input
            // type.
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight() - 2, 5, 0));
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.getInputType());
        }

        activity.confirmPasswordField.setText("secret1");
        activity.registerButton.performClick();
        // Only this click passes every local check, so it is the only one that reaches the server
        // in this block.
        waitFor(activity::isFinishing);
        assertEquals("Registration successful. Please log in.", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same email again: the server's message, and the form is given back.
        RegisterActivity twice = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        twice.nameField.setText("Abe");
        twice.emailField.setText("abe@mail.com");
        twice.passwordField.setText("secret1");
        twice.confirmPasswordField.setText("secret1");
        twice.registerButton.performClick();
        // The duplicate is refused by the server, not locally, so the test waits for the button to
        // come back before reading the toast.
        waitFor(() -> twice.registerButton.isEnabled());
        assertEquals("Email already registered", toast());
        assertFalse(twice.isFinishing());
    }

    @Test
    public void forgotAndResetPassword() throws Exception {
        // The forgot-password lookup needs this account to exist for the second email to succeed.
        TestSupport.register(server);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.sendResetButton.performClick();
        assertEquals("Enter your email", toast());
        forgot.emailInput.setText("nobody@mail.com");
        forgot.sendResetButton.performClick();
        // An unknown email must not close the screen; the re-enabled button marks that the reply
        // was handled.
        waitFor(() -> forgot.sendResetButton.isEnabled());
        assertEquals("No account with this email", toast());
        assertFalse(forgot.isFinishing());
        forgot.emailInput.setText("abe@mail.com");
        forgot.sendResetButton.performClick();
        waitFor(forgot::isFinishing);
        assertEquals("Reset instructions sent to your email", toast());

        // A token the server never issued, used to reach the server's invalid-link reply.
        Intent withBadToken = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("reset_token", "bad");
        ResetPasswordActivity bad = Robolectric.buildActivity(ResetPasswordActivity.class, withBadToken).setup().get();
        bad.newPasswordField.setText("newpass1");
        bad.confirmPasswordField.setText("newpass2");
        bad.resetButton.performClick();
        // Asserted without waiting, so the mismatch is caught on the device before any request.
        assertEquals("Passwords do not match", toast());
        bad.confirmPasswordField.setText("newpass1");
        bad.resetButton.performClick();
        // The screen stays open on this failure, so the toast text itself is the condition polled.
        waitFor(() -> "Invalid or expired reset link".equals(toast()));
        assertFalse(bad.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("reset_token", server.resetToken("abe@mail.com"));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        reset.newPasswordField.setText("newpass1");
        reset.confirmPasswordField.setText("newpass1");
        reset.resetButton.performClick();
        waitFor(reset::isFinishing);
        assertEquals("Password updated. Please log in.", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // The new password is checked directly against login.php, and the old one must now fail.
        assertTrue(post(server, "login.php", "email=abe@mail.com&password=newpass1").getBoolean("success"));
        assertFalse(post(server, "login.php", "email=abe@mail.com&password=secret1").getBoolean("success"));
    }

    @Test
    public void paymentPending() throws Exception {
        PendingActivity guest = Robolectric.buildActivity(PendingActivity.class).setup().get();
        // Without a session, the pending screen closes itself straight away with a login prompt.
        assertTrue(guest.isFinishing());
        assertEquals("Please login first", toast());

        int userId = TestSupport.register(server);
        // Enrolling creates a course 1 enrollment for this user, which the server reports as
        // pending until setStatus below.
        post(server, "enroll.php", "user_id=" + userId + "&course_id=1");
        TestSupport.logIn(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingActivity.class).putExtra("course_id", 1);
        PendingActivity pending = Robolectric.buildActivity(PendingActivity.class, intent).setup().get();
        assertTrue(texts(pending.getWindow().getDecorView()).contains("Payment Pending"));

        pending.findViewById(R.id.btnTelegram).performClick();
        // Each contact button starts an outside activity: Telegram with this URL, WhatsApp as a
        // VIEW intent, and the call button as a DIAL intent.
        assertEquals("https://t.me/examplesupport", shadowOf(pending).getNextStartedActivity().getDataString());
        pending.findViewById(R.id.btnWhatsApp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(pending).getNextStartedActivity().getAction());
        pending.findViewById(R.id.btnCall).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(pending).getNextStartedActivity().getAction());

        pending.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> "Payment is still pending".equals(toast()));
        // Approving on the server side makes the next refresh close the screen with the approved
        // message.
        server.setStatus(userId, 1, "approved");
        pending.findViewById(R.id.btnRefresh).performClick();
        waitFor(pending::isFinishing);
        assertEquals("Payment approved", toast());
    }

    @Test
    public void profileTab() throws Exception {
        // The controller is kept because the language switch recreates the activity;
        // controller.get() then returns the new instance.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.nav_profile).performClick();
        // The tab switch posts its work to the main looper, so nothing is shown until it is idled.
        idle();
        View root = home.coursesTab.rootView;
        assertTrue(texts(root).containsAll(java.util.List.of("Login", "Register")));
        root.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The language switch stores the choice and recreates the screen in it.
        root.findViewById(R.id.langSwitch).performClick();
        idle();
        assertEquals("am", session().getString("app_lang", null));
        // A different instance proves the activity was recreated rather than relabelled in place.
        assertNotSame(home, controller.get());
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("AM"));

        int userId = TestSupport.register(server);
        post(server, "enroll.php", "user_id=" + userId + "&course_id=1");
        TestSupport.logIn(userId);
        // Name and email are written straight into the session so the profile has them to show.
        session().edit().putString("user_name", "Abe").putString("email", "abe@mail.com").commit();
        HomeActivity signedIn = Robolectric.buildActivity(HomeActivity.class).setup().get();
        signedIn.findViewById(R.id.nav_profile).performClick();
        idle();
        View profile = signedIn.coursesTab.rootView;
        LinearLayout subscriptions = profile.findViewById(R.id.subscriptionContainer);
        // Subscriptions load in the background, so the row is polled for rather than expected at
        // once.
        waitFor(() -> texts(subscriptions).contains("⏳  Computer Basics - Pending"));
        assertTrue(texts(profile).containsAll(java.util.List.of("Abe", "abe@mail.com")));

        // A subscriptions reply still on its way at logout is dropped, so the courses don't come back.
        signedIn.coursesTab.refreshState();
        profile.findViewById(R.id.btnLogout).performClick();
        // Logout asks for confirmation; pressing the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Logged out", toast());
        assertFalse(session().getBoolean("logged_in", false));
        assertTrue(texts(profile).containsAll(java.util.List.of("Login", "Register")));
        // Gives the late reply time to arrive, then idles so anything it posted runs. Both tables
        // must still be empty afterwards, which shows the reply was ignored.
        Thread.sleep(1000);
        idle();
        CourseDatabase database = new CourseDatabase(signedIn);
        assertEquals(0, DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "user_subscriptions"));
        assertEquals(0, DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "user_courses"));
        database.close();
    }
}
