package app.sheet;

import com.example.myapplication.VideoLessonActivity;

/**
 * A step run on the main thread, told apart by kind. 12: the video lesson screen's course has been read: the strip
 * lists its chapters (a click shows one, through ActionCallback 20) and the current chapter is shown.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoLessonActivity activity = (VideoLessonActivity) target;
        activity.chaptersRecycler.setAdapter(new ChapterListAdapter(activity.lessonData.chapters, new ActionCallback(20, activity)));
        activity.showChapter(activity.currentChapterIndex, false);
    }
}
