/*
 * Binds a mixed list of chapters to one title row each and passes the clicked row's index to
 * onChapterClick. The callback gets only that index, not the chapter itself.
 */
package app.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R

/**
 * The list of a course's chapters by title (the content screen's drawer, the video lesson screen's strip);
 * a click hands the chapter's index to [onChapterClick].
 */
class ChapterListAdapter(
    val chapters: List<Any>,
    val onChapterClick: (Int) -> Any?
) : RecyclerView.Adapter<ChapterListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.drawerChapterTitle)
    }

    override fun getItemCount(): Int = chapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_drawer_chapter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chapter = chapters[position]
        // ContentChapter and Chapter both supply their title; any other element falls back to its
        // toString().
        holder.titleView.text = when (chapter) {
            is ContentChapter -> chapter.title
            is Chapter -> chapter.title
            else -> chapter.toString()
        }
        holder.itemView.setOnClickListener {
            // Read at click time rather than captured at bind, so a row that has moved reports its
            // current position; NO_POSITION, as for a row being removed, skips the callback.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) onChapterClick(index)
        }
    }
}
