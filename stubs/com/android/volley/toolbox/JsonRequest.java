// Stand-in for Volley's com.android.volley.toolbox.JsonRequest: sends an optional JSON body and delivers the parsed reply.
package com.android.volley.toolbox;

import app.sheet.Callback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

public abstract class JsonRequest<T> extends Request<T> {
    private final String requestBody;
    private final Callback<T> listener;
    private final Response.ErrorListener errorListener;

    public JsonRequest(int method, String url, String requestBody, Callback<T> listener, Response.ErrorListener errorListener) {
        super(method, url);
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public void deliverResponse(T response) {
        // Cancelling the request does not drop the listener in this stub, so a reply can still
        // reach it. Volley's JsonRequest, by contrast, clears the listener in cancel.
        if (listener != null) listener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
