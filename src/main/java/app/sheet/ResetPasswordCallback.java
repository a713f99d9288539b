/*
 * Handles both outcomes of the reset POST. A network failure only shows a toast. A reply is parsed
 * as JSON and its message shown, with "Password reset" as the fallback. Only a true success flag
 * opens LoginActivity and closes the reset screen. Replies that arrive after the screen starts
 * finishing are ignored.
 */
package app.sheet;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.ResetPasswordActivity;

import org.json.JSONObject;

/** The reset reply: shows the server's message and, on success, goes to log in with the new password. */
public final class ResetPasswordCallback implements Callback, Response.ErrorListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordCallback(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError baseException) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Network error. Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            // The reply is the raw String of a StringRequest. A non-JSON body throws here and
            // lands in the catch, so nothing navigates.
            JSONObject jSONObject = new JSONObject((String) obj);
            Toast.makeText(activity, jSONObject.optString("message", "Password reset"), Toast.LENGTH_LONG).show();
            if (jSONObject.optBoolean("success", false)) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        } catch (Exception unused) {
            Toast.makeText(activity, "Error processing response", Toast.LENGTH_SHORT).show();
        }
    }
}
