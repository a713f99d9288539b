/*
 * Handles the Volley result of a password-reset request for ForgotPasswordActivity. Success and
 * error paths both re-enable the send button and hide the progress bar, then show a toast. Only a
 * response whose JSON says success closes the screen. Both paths do nothing once the activity is
 * finishing.
 */
package app.sheet;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.ForgotPasswordActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordCallback implements Callback, Response.ErrorListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError baseException) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        // A finishing activity gets no UI updates or toasts.
        if (forgotPasswordActivity.isFinishing()) {
            return;
        }
        View view = forgotPasswordActivity.sendResetButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSendReset");
            throw null;
        }
        // The button is re-enabled so the user can retry after a network failure.
        view.setEnabled(true);
        View view2 = forgotPasswordActivity.resetProgress;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        view2.setVisibility(View.GONE);
        Toast.makeText(forgotPasswordActivity, "Network error. Try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The response body arrives as a String.
        String response = (String) obj;
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
        if (forgotPasswordActivity.isFinishing()) {
            return;
        }
        View view = forgotPasswordActivity.sendResetButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSendReset");
            throw null;
        }
        // The UI is reset before parsing, so even an unparseable body leaves the button usable.
        view.setEnabled(true);
        View view2 = forgotPasswordActivity.resetProgress;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        view2.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A missing "message" key shows "Request sent"; the message is shown whether or not
            // the request succeeded.
            Toast.makeText(forgotPasswordActivity, jSONObject.optString("message", "Request sent"), Toast.LENGTH_LONG).show();
            // Only an explicit true "success" closes the screen; a missing key counts as false.
            if (jSONObject.optBoolean("success", false)) {
                forgotPasswordActivity.finish();
            }
        } catch (Exception unused) {
            // Reached when the body is not valid JSON.
            Toast.makeText(forgotPasswordActivity, "Error processing response", Toast.LENGTH_SHORT).show();
        }
    }
}
