package app.sheet

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.ContentActivity

/**
 * Follows the pages of [ContentActivity]'s chapter: shows "Slide i of N" and the progress, and bookmarks the
 * course, its chapter and the page (last_course_id, last_chapter_<id>, last_slide_<id>_<chapter>).
 */
class ChapterPageCallback(val host: ContentActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val count = host.chapterViewPager.adapter?.itemCount ?: 0
        host.slideCounter.text = "Slide " + (position + 1) + " of " + count
        if (count > 0) host.chapterProgressBar.progress = (position + 1) * 100 / count
        host.getSharedPreferences("MuyaPlusBookMarks", Context.MODE_PRIVATE).edit()
            .putInt("last_course_id", host.courseId.toInt())
            .putInt("last_chapter_" + host.courseId, host.currentChapterIndex)
            .putInt("last_slide_" + host.courseId + '_' + host.currentChapterIndex, position)
            .apply()
    }
}
