package app.sheet

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.example.myapplication.ContentActivity

/**
 * Callbacks of [ContentActivity], told apart by [kind]:
 * 0, back: leave the fullscreen video, else close the open drawer, else finish the screen;
 * 1, a chapter chosen in the drawer (the argument is its index): show it and close the drawer.
 */
class ContentCallback(val host: ContentActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val decorView = host.window.decorView as FrameLayout
                val videoContainer = decorView.findViewWithTag<View?>("VIDEO_FULLSCREEN_TAG")
                val drawerView = host.drawerLayout.findDrawerWithGravity(Gravity.START)
                if (videoContainer != null) {
                    val customViewCallback = MediaAdapter.customViewCallback
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden()
                    } else {
                        decorView.removeView(videoContainer)
                        host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                } else if (drawerView != null && host.drawerLayout.isDrawerOpen(drawerView)) {
                    host.drawerLayout.closeDrawers()
                } else {
                    host.finish()
                }
            }
            else -> {
                val index = (arg as Number).toInt()
                host.currentChapterIndex = index
                host.showChapter()
                host.drawerLayout.closeDrawers()
            }
        }
    }
}
