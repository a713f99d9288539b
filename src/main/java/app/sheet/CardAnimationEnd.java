package app.sheet;

import android.view.View;

/** Kind 0: the end of a course card's press animation; the card grows back and its course is opened. */
public final class CardAnimationEnd implements Runnable {
    public final View view;
    public final CourseGridAdapter adapter;
    public final CourseEntry course;
    public final int kind;

    public CardAnimationEnd(View view, CourseGridAdapter adapter, CourseEntry course, int kind) {
        this.view = view;
        this.adapter = adapter;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        adapter.onCourseClick.invoke(course);
    }
}
