package app.sheet;

import com.example.myapplication.R;

import java.util.ArrayList;

/** The featured course cards of the home tab: the grid's cards, in a row. */
public final class FeaturedAdapter extends CourseGridAdapter {
    public FeaturedAdapter(ArrayList<CourseEntry> courses, OnCourseClick onCourseClick) {
        super(courses, onCourseClick);
    }

    @Override
    public int itemLayout() {
        return R.layout.item_featured;
    }
}
