/*
 * One-shot YouTube player listener. When the player is ready, it loads or cues the stored video id
 * from zero seconds and then detaches itself. Playback starts only when autoPlay is set and the
 * player view reports that it can play; otherwise the video is only cued.
 */
package app.sheet;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class CueOnReadyListener extends AbstractYouTubePlayerListener {
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final boolean autoPlay;

    public CueOnReadyListener(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        String id = this.videoId;
        // A null video id skips loading, but the listener is still removed below, so it never
        // fires twice.
        if (id != null) {
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, this.playerView.legacyTubePlayerView.getCanPlay$core_release() && this.autoPlay, id, 0.0f);
        }
        // One-shot listener: detach after the first ready callback.
        youTubePlayer.removeListener(this);
    }
}
