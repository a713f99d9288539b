/*
 * Adapter for an expandable list that shows chapter titles as groups and each chapter's lesson
 * titles as their children. Lessons are found by looking up the chapter string in the map, so a
 * chapter with no map entry has zero children. Group and child IDs are just their positions and
 * are reported as unstable. Rows reuse convertView whenever the list supplies one.
 */
package app.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChapterAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final List<String> chapters;
    /**
     * Keyed by chapter title, so two chapters with the same title share one lesson list.
     */
    public final HashMap<String, ? extends List<String>> lessonsByChapter;

    public ChapterAdapter(Context context,
                                    ArrayList<String> chapters,
                                    HashMap<String, ? extends List<String>> lessonsByChapter) {
        this.context = context;
        this.chapters = chapters;
        this.lessonsByChapter = lessonsByChapter;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter with no map entry counts as having zero children instead of causing an error.
        List<String> lessons = lessonsByChapter.get(chapters.get(groupPosition));
        return lessons != null ? lessons.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<String> lessons = lessonsByChapter.get(chapters.get(groupPosition));
        if (lessons != null) {
            String lesson = lessons.get(childPosition);
            if (lesson != null)
                return lesson;
        }
        // Returns an empty string when the chapter has no lesson list and also when the stored
        // lesson is null.
        return "";
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs start again at 0 in each group. For example, the first lesson of chapter 0 and
        // the first lesson of chapter 3 both get ID 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflates with attachToRoot set to false, so the list adds the row to the parent, not
            // the inflater.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_chapter, parent, false);
        }

        TextView title = convertView.findViewById(R.id.chapterTitle);
        ImageView arrow = convertView.findViewById(R.id.chapterArrow);

        title.setText(chapters.get(groupPosition));

        // Each time the row is bound, the arrow turns to 90 degrees when the group is expanded and
        // back to 0 when collapsed, over 200 ms.
        arrow.animate()
                .rotation(isExpanded ? 90f : 0f)
                .setDuration(200)
                .start();

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_lesson, parent, false);
        }

        TextView lessonTitle = convertView.findViewById(R.id.lessonTitle);

        List<String> lessons = lessonsByChapter.get(chapters.get(groupPosition));
        // When there is no lesson list the title is set to null, which clears any text left over
        // from a reused row.
        lessonTitle.setText(lessons != null ? lessons.get(childPosition) : null);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
