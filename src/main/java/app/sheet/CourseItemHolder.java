package app.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

/** The card of one course: its title, a line under it and a badge. */
public final class CourseItemHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView infoView;
    public final TextView badgeView;

    public CourseItemHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tvCourseTitle);
        this.infoView = itemView.findViewById(R.id.tvCourseInfo);
        this.badgeView = itemView.findViewById(R.id.tvCourseBadge);
    }
}
