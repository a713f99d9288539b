// Stand-in for the YouTube player library's WebViewYouTubePlayer (the members the app's code reads).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public class WebViewYouTubePlayer extends WebView {
    public Function1 youTubePlayerInitListener;
    public Object youTubePlayer;

    public WebViewYouTubePlayer(Context context) {
        super(context);
    }
}
