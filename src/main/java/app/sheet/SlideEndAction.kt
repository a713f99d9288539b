package app.sheet

import com.example.myapplication.ContentActivity

/** End of the fade-out of [ContentActivity]'s pages (kind 11): runs the chapter change, then fades the pages back in. */
class SlideEndAction(val kind: Int, val action: Runnable, val host: ContentActivity) : Runnable {
    override fun run() {
        action.run()
        host.chapterViewPager.animate().alpha(1f).translationX(0f).setDuration(120).start()
    }
}
