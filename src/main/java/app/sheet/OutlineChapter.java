package app.sheet;

import java.util.List;

/** A chapter of a catalogue course's outline: its number, title, lessons and media (empty in the catalogue). */
public final class OutlineChapter {
    public final int id;
    public final String title;
    public final List lessons;
    public final List media;
    public final int chapterOrder;

    public OutlineChapter(int id, String title, List lessons, List media, int chapterOrder) {
        this.id = id;
        this.title = title;
        this.lessons = lessons;
        this.media = media;
        this.chapterOrder = chapterOrder;
    }
}
