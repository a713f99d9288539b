/*
 * Handles a string response for one of two screens, chosen by kind. Kind 0 treats owner as a
 * HomeFragment and extra as the view to anchor a snackbar, and compares the reported latest
 * version with a fixed one. Any other kind treats owner as a LoginActivity and extra as the
 * entered email. It restores the login controls, and on success it stores the session in private
 * preferences and opens HomeActivity. If kind and owner types do not match, the casts throw
 * ClassCastException.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.myapplication.HomeActivity;
import com.example.myapplication.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public final class ResultCallback implements Callback {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ResultCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    // kind 0 handles the update check response, any other kind the login response
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.owner;
                View rootView = (View) this.extra;
                String response = (String) obj;
                // Once the fragment is detached nothing is shown. Malformed JSON or a missing
                // latest_version is only logged by the catch below.
                if (fragment.isAdded()) {
                    try {
                        // Any value other than exactly 1.0.0 shows the snackbar, whether newer or
                        // older; for example, both 1.0.1 and 0.9.0 do.
                        if (!"1.0.0".equals(new JSONObject(response).getString("latest_version"))) {
                            Snackbar.make(rootView, "New update available!", Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                LoginActivity activity = (LoginActivity) this.owner;
                String email = (String) this.extra;
                String response = (String) obj;
                // A finishing activity is left alone. Otherwise the button is re-enabled and the
                // loading bar hidden before parsing, so the controls recover whether login
                // succeeds, fails or cannot be parsed.
                if (!activity.isFinishing()) {
                    View loginButton = activity.loginButton;
                    loginButton.setEnabled(true);
                    View progressBar = activity.loadingBar;
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject object = new JSONObject(response);
                        // A missing success field counts as failure. On success user_id is
                        // required, and its absence jumps to the parsing-error toast; name and
                        // session_token fall back to User and an empty string.
                        if (object.optBoolean("success", false)) {
                            int userId = object.getInt("user_id");
                            String name = object.optString("name", "User");
                            String sessionToken = object.optString("session_token", "");
                            activity.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true)
                                    .putInt("user_id", userId).putString("user_name", name).putString("email", email)
                                    .putString("session_token", sessionToken).apply();
                            Toast.makeText(activity, "Login successful", Toast.LENGTH_SHORT).show();
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            activity.finish();
                        } else {
                            // Shows the server's message, or Login failed when none is given.
                            Toast.makeText(activity, object.optString("message", "Login failed"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Parsing error", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
