package app.sheet;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends the login form (email, password, device_id) to the backend; the reply's text goes to the listener. */
public final class LoginRequest extends StringRequest {
    public final Map<String, String> params = new HashMap<>();

    public LoginRequest(String email, String password, String deviceUuid, Callback listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://courses.example/app/backend/login.php", listener, errorListener);
        params.put("email", email);
        params.put("password", password);
        params.put("device_id", deviceUuid);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
