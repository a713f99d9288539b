// Stand-in for the YouTube player library's core.player.YouTubePlayer (the calls the app makes).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    boolean removeListener(YouTubePlayerListener listener);
}
