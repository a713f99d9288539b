package app.sheet;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** The update check: a request without a body whose reply is a JSON object. */
public final class UpdateRequest extends JsonObjectRequest {
    public UpdateRequest(int method, String url, Callback<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
}
