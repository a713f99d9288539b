// Stand-in for Volley's Response.ErrorListener under the app's name.
package app.sheet;

public interface ErrorCallback {
    void onFailure(BaseException error);
}
