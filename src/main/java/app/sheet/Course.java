package app.sheet;

/** A course of the user's own list ("my courses"): its id, title and enrolment status. */
public final class Course {
    public final int id;
    public final String title;
    public final String status;

    public Course(int id, String title, String status) {
        this.id = id;
        this.title = title;
        this.status = status;
    }
}
