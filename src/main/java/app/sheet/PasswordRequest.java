/*
 * Builds the form POSTs for both password steps. Each constructor picks its endpoint, sends
 * success and error replies to the one callback it is given, and fills the params map that Volley
 * reads back through getParams to encode the body. The reset variant reads the token off the reset
 * screen, so that screen must already hold it when the request is built.
 */
package app.sheet;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.myapplication.ResetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The password requests: asking for a reset (email, device_id) and resetting with the screen's token (token,
 * password).
 */
public final class PasswordRequest extends StringRequest {
    /**
     * Each instance fills this through one constructor only, so it holds either email and
     * device_id or token and password.
     */
    public final Map<String, String> params = new HashMap<>();

    public PasswordRequest(String email, String deviceUuid, ForgotPasswordCallback listener, ForgotPasswordCallback errorListener) {
        super(Request.Method.POST, "https://courses.example/app/backend/forgot_password.php", listener, errorListener);
        params.put("email", email);
        params.put("device_id", deviceUuid);
    }

    public PasswordRequest(ResetPasswordActivity activity, String newPassword, ResetPasswordCallback listener,
                           ResetPasswordCallback errorListener) {
        super(Request.Method.POST, "https://courses.example/app/backend/reset_password.php", listener, errorListener);
        params.put("token", activity.resetToken);
        params.put("password", newPassword);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls this when it encodes the POST body, so the map's contents at send time are
        // what goes out.
        return params;
    }
}
