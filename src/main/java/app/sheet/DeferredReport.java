/*
 * Runnable that adds one keyed timestamp to its request's event log and then finishes that log
 * under the request's string form. Both steps therefore run together wherever the runnable is
 * posted.
 */
package app.sheet;

import com.android.volley.Request;

public final class DeferredReport implements Runnable {
    public final Request owner;
    public final String key;
    public final long timestamp;

    public DeferredReport(Request owner, String key, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Request networkRequest = this.owner;
        networkRequest.eventLog.add(this.key, this.timestamp);
        networkRequest.eventLog.finish(networkRequest.toString());
    }
}
