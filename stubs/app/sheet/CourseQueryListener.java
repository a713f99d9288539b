// Stand-in for AppCompat SearchView's OnQueryTextListener (the home search's) under the app's name: query text listener of the home screen's course search; it filters the fragment's courses.
package app.sheet;

public class CourseQueryListener implements QueryTextListener {
    public final HomeFragment fragment;

    public CourseQueryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
