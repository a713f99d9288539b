// Stand-in for Volley's JsonRequest under the app's name: sends an optional JSON body and delivers the parsed reply.
package app.sheet;

import java.nio.charset.StandardCharsets;

public abstract class ApiRequest<T> extends NetworkRequest<T> {
    private final String requestBody;
    private final Callback<T> listener;
    private final ErrorCallback errorListener;

    public ApiRequest(int method, String url, String requestBody, Callback<T> listener, ErrorCallback errorListener) {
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
        if (listener != null) listener.onSuccess(response);
    }

    @Override
    public void deliverError(BaseException error) {
        if (errorListener != null) errorListener.onFailure(error);
    }
}
