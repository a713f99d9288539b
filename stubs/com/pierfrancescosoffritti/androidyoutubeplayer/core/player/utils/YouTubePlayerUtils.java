// Stand-in for the YouTube player library's core.player.utils.YouTubePlayerUtils: plays the video when allowed, else cues it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class YouTubePlayerUtils {
    public static void loadOrCueVideo(YouTubePlayer player, boolean canLoad, String videoId, float startSeconds) {
        if (canLoad) player.loadVideo(videoId, startSeconds);
        else player.cueVideo(videoId, startSeconds);
    }
}
