package app.sheet

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The WebView client of the embedded YouTube player: the page stays the embed; links out of it are not followed. */
class YouTubeWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
}
