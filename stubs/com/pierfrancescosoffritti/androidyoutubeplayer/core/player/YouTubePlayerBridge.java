// Stand-in for the YouTube player library's core.player.YouTubePlayerBridge: hands the page's player events on to the
// owner of the player, which holds the player and the listeners told of its events.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import java.util.Collection;

public class YouTubePlayerBridge {
    public YouTubePlayerBridgeCallbacks youTubePlayerOwner;

    public interface YouTubePlayerBridgeCallbacks {
        Collection getListeners();

        YouTubePlayer getInstance();
    }
}
