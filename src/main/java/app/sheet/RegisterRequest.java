/*
 * Form-posts the three registration fields. Success and error replies both go to the given
 * ResponseListener2, and Volley reads the body from the params map through getParams.
 */
package app.sheet;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.myapplication.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

/** Sends the registration form (name, email, password) to the backend. */
public final class RegisterRequest extends StringRequest {
    public final Map<String, String> params = new HashMap<>();

    public RegisterRequest(String name, String email, String password, RegisterActivity activity,
                           ResponseListener2 listener, ResponseListener2 errorListener) {
        super(Request.Method.POST, "https://courses.example/app/backend/register.php", listener, errorListener);
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley encodes whatever this map holds as the POST body.
        return params;
    }
}
