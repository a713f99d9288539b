// Stand-in for Glide's com.bumptech.glide.manager.ConnectivityMonitor (its listener interface).
package com.bumptech.glide.manager;

public interface ConnectivityMonitor {
    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
