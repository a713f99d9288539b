// Stand-in for Volley's JsonObjectRequest under the app's name: the reply must be a JSON object.
package app.sheet;

import org.json.JSONObject;

public class JsonObjectRequest extends ApiRequest<JSONObject> {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Callback<JSONObject> listener, ErrorCallback errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /** A GET without a body. */
    public JsonObjectRequest(String url, Callback<JSONObject> listener, ErrorCallback errorListener) {
        this(0, url, null, listener, errorListener);
    }

    @Override
    public JSONObject parseNetworkResponse(String text) throws Exception {
        return new JSONObject(text);
    }
}
