// Stand-in for the YouTube player library's core.player.views.YouTubePlayerView (the members the app's code reads).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public final LegacyPlayerView legacyTubePlayerView = new LegacyPlayerView();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public static class LegacyPlayerView {
        public boolean canPlay = true;

        public boolean getCanPlay$core_release() {
            return canPlay;
        }
    }
}
