// Stand-in for Volley's com.android.volley.Request, of which the app names only the method constants; its
// requests are app.sheet.NetworkRequest.
package com.android.volley;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }
}
