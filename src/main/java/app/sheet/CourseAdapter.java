/*
 * Lists Course rows from a fixed list, showing each title and the raw status text. Each row gets a
 * ClickHandler of kind 2 that holds the course, this adapter and the row's context.
 */
package app.sheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The user's own courses with their status; a click on an approved one goes to onCourseSelected. */
public final class CourseAdapter extends RecyclerView.Adapter<CourseItemHolder> {
    public final List<Course> courses;
    /**
     * Takes a Course and may return any value. This adapter does not call it itself; the click
     * handler gets the adapter and can reach the callback through this field.
     */
    public final Function1<? super Course, ?> onCourseSelected;

    public CourseAdapter(List<Course> courses, Function1<? super Course, ?> onCourseSelected) {
        this.courses = courses;
        this.onCourseSelected = onCourseSelected;
    }

    @Override
    public CourseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseItemHolder holder, int position) {
        Course course = courses.get(position);
        holder.titleView.setText(course.title);
        holder.badgeView.setText(course.status);
        holder.itemView.setOnClickListener(new ClickHandler(course, this, holder.itemView.getContext(), 2));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
