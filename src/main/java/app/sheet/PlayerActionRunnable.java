/*
 * Runs one of three player callbacks, chosen by the action code, against a YouTubePlayerBridge so
 * they can be posted as plain Runnables. Code 0 tells every listener registered on the bridge's
 * owner that the player is ready. Code 1 walks the same listeners with the player instance. Any
 * other code hands the player to the init listener of a WebViewYouTubePlayer owner.
 */
package app.sheet;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerActionRunnable implements Runnable {
    public final int action;
    public final YouTubePlayerBridge owner;

    public PlayerActionRunnable(YouTubePlayerBridge playerView, int action) {
        this.action = action;
        this.owner = playerView;
    }

    @Override
    public final void run() {
        int i = this.action;
        YouTubePlayerBridge thisref = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(thisref, "this$0");
                // The owner supplies both the listener collection and the player instance, and
                // each listener receives that same instance.
                YouTubePlayerBridgeCallbacks playerHolder = thisref.youTubePlayerOwner;
                for (YouTubeListener youTubeListener : (Collection<YouTubeListener>) playerHolder.getListeners()) {
                    youTubeListener.onReady(playerHolder.getInstance());
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(thisref, "this$0");
                YouTubePlayerBridgeCallbacks playerHolder2 = thisref.youTubePlayerOwner;
                for (YouTubeListener youTubeListener2 : (Collection<YouTubeListener>) playerHolder2.getListeners()) {
                    YouTubePlayer youTubePlayer = playerHolder2.getInstance();
                    youTubeListener2.getClass();
                    Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(thisref, "this$0");
                // This branch requires the player's owner to be a WebViewYouTubePlayer. Any other owner
                // makes the cast throw ClassCastException.
                WebViewYouTubePlayer webViewYouTubePlayer = (WebViewYouTubePlayer) thisref.youTubePlayerOwner;
                // The init listener is a late-initialized Kotlin property. If it is still unset,
                // the branch below throws UninitializedPropertyAccessException instead of calling
                // it.
                Function1 function1 = webViewYouTubePlayer.youTubePlayerInitListener;
                if (function1 != null) {
                    function1.invoke(webViewYouTubePlayer.youTubePlayer);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerInitListener");
                    // Never reached, because the call above always throws.
                    throw null;
                }
        }
    }
}
