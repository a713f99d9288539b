// Stand-in for Volley's com.android.volley.toolbox.StringRequest: delivers the reply's text; a POST sends getParams as a form.
package com.android.volley.toolbox;

import app.sheet.Callback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class StringRequest extends Request<String> {
    private final Callback<String> listener;
    private final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Callback<String> listener, Response.ErrorListener errorListener) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The form fields of a POST. */
    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) return null;
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            // A null value is sent as an empty field here, unlike Volley, which throws
            // IllegalArgumentException for a null key or value.
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String parseNetworkResponse(String text) {
        return text;
    }

    @Override
    public void deliverResponse(String response) {
        if (listener != null) listener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
