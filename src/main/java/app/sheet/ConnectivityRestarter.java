/*
 * Restarts Glide's tracked image requests when the device regains connectivity. As a connectivity
 * listener it ignores the lost-connection event. On reconnect it calls restartRequests on the
 * tracker while holding the RequestManager's monitor, so the restart cannot interleave with other
 * code synchronized on that same manager.
 */
package app.sheet;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class ConnectivityRestarter implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker requestTracker;

    public ConnectivityRestarter(RequestManager requestManager, RequestTracker requestTracker) {
        this.requestManager = requestManager;
        this.requestTracker = requestTracker;
    }

    @Override // com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            synchronized (this.requestManager) {
                this.requestTracker.restartRequests();
            }
        }
    }
}
