// Stand-in for Volley's com.android.volley.Response, of which the app names its error listener (a reply itself goes to
// the app's own app.sheet.Callback).
package com.android.volley;

public class Response {
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
