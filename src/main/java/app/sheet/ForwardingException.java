/*
 * Volley error type whose message is the inherited one, unchanged.
 */
package app.sheet;

import com.android.volley.VolleyError;

public final class ForwardingException extends VolleyError {
    @Override // VolleyError, java.lang.Throwable
    public final String getMessage() {
        return super.getMessage();
    }
}
