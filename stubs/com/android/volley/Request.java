// Stand-in for Volley's com.android.volley.Request: one HTTP call, with the tag that cancelAll matches.
package com.android.volley;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public final int method;
    public final String url;
    public Object tag;
    private volatile boolean canceled;
    public final EventLog eventLog = new EventLog();

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The bytes to send, or null to send none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the reply's text into the response; runs on the worker thread, and what it throws goes to deliverError. */
    public abstract T parseNetworkResponse(String text) throws Exception;

    public abstract void deliverResponse(T response);

    public abstract void deliverError(VolleyError error);

    /** Named markers of the request's life, each with the id of the thread that added it. */
    public static class EventLog {
        public final java.util.ArrayList<String> markers = new java.util.ArrayList<>();

        public void add(String name, long threadId) {
            markers.add(name);
        }

        public void finish(String header) {
        }
    }
}
