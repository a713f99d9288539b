package app.sheet;

// Query text listener of the home screen's course search; it filters the fragment's courses.
public class CourseQueryListener implements QueryTextListener {
    public final HomeFragment fragment;

    public CourseQueryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
