package app.sheet;

import org.json.JSONObject;

/** The update check: a request without a body whose reply is a JSON object. */
public final class UpdateRequest extends JsonObjectRequest {
    public UpdateRequest(int method, String url, Callback<JSONObject> listener, ErrorCallback errorListener) {
        super(method, url, null, listener, errorListener);
    }
}
