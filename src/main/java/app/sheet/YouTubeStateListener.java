/*
 * Records the latest state reported by a YouTube player: the current second, the video id, whether
 * it is playing, and the last HTML 5 player error.
 */
package app.sheet;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import kotlin.jvm.internal.Intrinsics;

public final class YouTubeStateListener extends YouTubeListener {
    public boolean isLoaded;
    public boolean isPlaying;
    public PlayerError playbackQuality;
    public float currentSecond = 0.0f;
    /**
     * Stays null until onVideoId reports an id.
     */
    public String videoId = null;

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Any other error is ignored and leaves the stored one in place.
        if (error == PlayerError.HTML_5_PLAYER) {
            this.playbackQuality = error;
        }
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Ordinal 3 sets isPlaying to true, ordinals 2 and 4 set it to false, and any other state
        // leaves it unchanged.
        int ordinal = state.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return;
                }
                this.isPlaying = false;
                return;
            }
            this.isPlaying = true;
            return;
        }
        this.isPlaying = false;
    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.videoId = videoId;
    }
}
