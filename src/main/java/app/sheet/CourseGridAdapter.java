/*
 * Binds CourseEntry cards from a list and picks each card's click listener by its comingSoon flag
 * alone. The card layout comes from itemLayout(), which a subclass can override because neither
 * the class nor the method is final. CardAnimationEnd ends a press by scaling the card back to
 * full size and passing its course to onCourseClick.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.ArrayList;

/**
 * The course cards of the home tab's grid. A coming-soon card only says so; another card shrinks a moment and then
 * hands its course to onCourseClick.
 */
public class CourseGridAdapter extends RecyclerView.Adapter<CourseItemHolder> {
    public interface OnCourseClick {
        void invoke(CourseEntry course);
    }

    public final ArrayList<CourseEntry> courses;
    public final OnCourseClick onCourseClick;

    public CourseGridAdapter(ArrayList<CourseEntry> courses, OnCourseClick onCourseClick) {
        this.courses = courses;
        this.onCourseClick = onCourseClick;
    }

    /** The layout of one card. */
    public int itemLayout() {
        return R.layout.item_course_grid;
    }

    @Override
    public CourseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(CourseItemHolder holder, int position) {
        CourseEntry course = courses.get(position);
        holder.titleView.setText(course.title);
        holder.infoView.setText(course.description);
        // The badge is shown only on coming-soon cards and removed from the layout otherwise, so a
        // recycled holder never keeps the previous card's badge.
        holder.badgeView.setVisibility(course.comingSoon ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(course.comingSoon
                ? new EnrollClickListener(8, holder)
                : new FormulaKeyListener(9, this, course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
