package app.sheet

import com.example.myapplication.ContentActivity

/** Turns [ContentActivity]'s chapter to its bookmarked page, when the chapter still has that page. */
class ScrollToSlideRunnable(val slide: Int, val adapter: MediaAdapter, val host: ContentActivity) : Runnable {
    override fun run() {
        if (slide in 0 until adapter.itemCount) {
            host.chapterViewPager.setCurrentItem(slide, false)
        }
    }
}
