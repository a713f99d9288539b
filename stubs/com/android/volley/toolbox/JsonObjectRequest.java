// Stand-in for Volley's com.android.volley.toolbox.JsonObjectRequest: the reply must be a JSON object.
package com.android.volley.toolbox;

import app.sheet.Callback;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Callback<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /** A GET without a body. */
    public JsonObjectRequest(String url, Callback<JSONObject> listener, Response.ErrorListener errorListener) {
        this(0, url, null, listener, errorListener);
    }

    @Override
    public JSONObject parseNetworkResponse(String text) throws Exception {
        // A reply that is not JSON reaches deliverError as a plain VolleyError, not Volley's
        // ParseError.
        return new JSONObject(text);
    }
}
