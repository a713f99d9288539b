package app.sheet

import com.example.myapplication.ContentActivity

/**
 * The chapter change of [ContentActivity]'s next (kind 0) and previous (kind 1) buttons, run while the pages are
 * faded out: shows the chapter now current, placed to come in from the side it moves to.
 */
class SlideChangeAction(val host: ContentActivity, val kind: Int) : Runnable {
    override fun run() {
        host.showChapter()
        host.chapterViewPager.translationX = if (kind == 0) 100f else -100f
    }
}
