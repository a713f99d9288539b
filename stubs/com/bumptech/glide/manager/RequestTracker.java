// Stand-in for Glide's com.bumptech.glide.manager.RequestTracker: counts restarts of its requests.
package com.bumptech.glide.manager;

public class RequestTracker {
    public int restarts;

    public void restartRequests() {
        restarts++;
    }
}
