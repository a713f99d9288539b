package app.sheet;

import java.util.List;

/** A course of the catalogue, as the home screen lists it and the video lesson screen shows it. */
public final class CourseEntry {
    public final int id;
    public final String title;
    public final String description;
    public final String category;
    public final List chapters;
    public final boolean comingSoon;

    public CourseEntry(int id, String title, String description, String category, List chapters, boolean comingSoon) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.chapters = chapters;
        this.comingSoon = comingSoon;
    }

    /** The form that takes a mask of defaulted parameters; every argument is given, so the mask changes nothing. */
    public CourseEntry(int id, String title, String description, String category, List chapters, boolean comingSoon, int defaultsMask) {
        this(id, title, description, category, chapters, comingSoon);
    }
}
