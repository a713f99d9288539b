/*
 * Builds each page's views in code: a scrolling vertical LinearLayout that fills the page's
 * FrameLayout, with a small grey line pinned over its bottom-end corner.
 */
package app.sheet

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A page of [MediaAdapter]: the page's items go into [contentLayout] (scrolling); [titleView] is the watermark line. */
class MediaViewHolder(adapter: MediaAdapter, view: FrameLayout) : RecyclerView.ViewHolder(view) {
    val contentLayout: LinearLayout = LinearLayout(adapter.context).apply {
        orientation = LinearLayout.VERTICAL
    }
    val titleView: TextView = TextView(adapter.context).apply {
        textSize = 12f
        setTextColor(Color.GRAY)
        // Padding is 8 dp at the sides and 4 dp above and below, turned into pixels by the
        // adapter's dpToPx.
        setPadding(adapter.dpToPx(8), adapter.dpToPx(4), adapter.dpToPx(8), adapter.dpToPx(4))
    }

    init {
        val scroll = ScrollView(adapter.context)
        // A WRAP_CONTENT height lets the layout grow with its items, so the ScrollView scrolls
        // once they are taller than the page.
        scroll.addView(
            contentLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        view.addView(
            scroll,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // This line is added after the ScrollView, so FrameLayout draws it above the scrolling
        // content.
        view.addView(
            titleView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END
            )
        )
    }
}
