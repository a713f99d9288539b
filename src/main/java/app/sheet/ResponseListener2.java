/*
 * Answers the register POST for RegisterActivity, unless the screen is already finishing. Both
 * paths first re-enable the button and hide the progress bar. A reply is parsed as JSON and its
 * message shown, with "Registration failed" as the fallback. Only success true opens LoginActivity
 * and finishes the form; a missing flag counts as false.
 */
package app.sheet;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.RegisterActivity;

import org.json.JSONObject;

/** The registration reply: gives the form back, shows the server's message and, on success, goes on to log in. */
public final class ResponseListener2 implements Callback, Response.ErrorListener {
    public final RegisterActivity activity;

    public ResponseListener2(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError baseException) {
        RegisterActivity registerActivity = this.activity;
        if (registerActivity.isFinishing()) {
            return;
        }
        // Restored before anything else, so a failed attempt leaves the form ready for another
        // try.
        registerActivity.registerButton.setEnabled(true);
        registerActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(registerActivity, "Network error. Try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        RegisterActivity registerActivity = this.activity;
        if (registerActivity.isFinishing()) {
            return;
        }
        // Restored even when the server rejects the registration, so the user can correct the
        // fields and resend.
        registerActivity.registerButton.setEnabled(true);
        registerActivity.progressBar.setVisibility(View.GONE);
        try {
            // This is the StringRequest's body. Bad JSON falls to the catch, with the form already
            // usable.
            JSONObject jSONObject = new JSONObject((String) obj);
            Toast.makeText(registerActivity, jSONObject.optString("message", "Registration failed"), Toast.LENGTH_LONG).show();
            if (jSONObject.optBoolean("success", false)) {
                registerActivity.startActivity(new Intent(registerActivity, LoginActivity.class));
                registerActivity.finish();
            }
        } catch (Exception unused) {
            Toast.makeText(registerActivity, "Error processing response", Toast.LENGTH_SHORT).show();
        }
    }
}
