/*
 * Moves a WebView's fullscreen video into a black container on the activity's decor view, locks
 * landscape and hides the system bars, and undoes all three when fullscreen ends. onShowCustomView
 * stores the callback in MediaAdapter's shared field and the container in fullscreenContainer, so
 * onHideCustomView can remove the container and clear both. Two transparent views cover the
 * top-right and bottom-left corners and take the touches and long clicks there. Both callbacks
 * return at once if the WebView's context is not an Activity.
 */
package app.sheet

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

class FullscreenChromeClient(
    private val webView: WebView,
    private val adapter: MediaAdapter,
    private val touchListener: TouchBlocker
) : WebChromeClient() {

    private var fullscreenContainer: FrameLayout? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A context that is not an Activity returns here, before the callback is stored or any
        // view is attached.
        val activity = webView.context as? Activity ?: return

        MediaAdapter.customViewCallback = callback
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Detach the video view from its current parent
        (view?.parent as? ViewGroup)?.removeView(view)

        // Create and configure fullscreen container hosting the video view.
        fullscreenContainer = FrameLayout(webView.context).apply {
            tag = "VIDEO_FULLSCREEN_TAG"
            setBackgroundColor(Color.BLACK)
            addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            isFocusableInTouchMode = true
            requestFocus()
        }

        // Transparent touch blockers for the top-right and bottom-left corners,
        // placed over the video in fullscreen mode.

        val blockerTopRight = View(webView.context).apply {
            // Sizes are converted from dp by adapter.dpToPx, so the 250 by 200 dp corner area is
            // the same physical size on any screen density.
            layoutParams = FrameLayout.LayoutParams(
                adapter.dpToPx(250),
                adapter.dpToPx(200),
                Gravity.TOP or Gravity.END
            )
            // A clickable view consumes the touches in its area, so they do not reach the video
            // underneath.
            isClickable = true

            setOnTouchListener(touchListener)
            setOnLongClickListener(
                LongClickBlocker(3)
            )
        }

        val blockerBottomLeft = View(webView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                adapter.dpToPx(150),
                adapter.dpToPx(60),
                Gravity.BOTTOM or Gravity.START
            )
            isClickable = true

            setOnTouchListener(touchListener)
            setOnLongClickListener(
                LongClickBlocker(4)
            )
        }

        // The blockers are added after the video, so they are drawn above it.
        fullscreenContainer?.addView(blockerTopRight)
        fullscreenContainer?.addView(blockerBottomLeft)

        // Keep blocker views above the video in Z-order
        blockerTopRight.bringToFront()
        blockerBottomLeft.bringToFront()

        // Attach fullscreen container to the window's decor view
        (activity.window.decorView as FrameLayout).addView(
            fullscreenContainer,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        // Hide system UI for immersive fullscreen
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onHideCustomView() {
        val activity = webView.context as? Activity ?: return

        // Cleanup fullscreen container
        (activity.window.decorView as FrameLayout).removeView(fullscreenContainer)
        // Cleared together with the container, so the next onShowCustomView starts from empty
        // state.
        MediaAdapter.customViewCallback = null
        fullscreenContainer = null

        // Restore orientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Restore system UI
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
