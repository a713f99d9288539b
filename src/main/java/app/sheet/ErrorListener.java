package app.sheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A request error that its screen ignores; the kind tells the callers apart. */
public final class ErrorListener implements Response.ErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
