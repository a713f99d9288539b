package app.sheet;

import android.view.View;

import com.example.myapplication.VideoLessonActivity;

/** The video lesson screen's refresh button (0) and "Last updated" line (1): both load the course afresh. */
public final class LessonClickListener implements View.OnClickListener {
    public final VideoLessonActivity activity;
    public final int kind;

    public LessonClickListener(VideoLessonActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.refreshCourse();
    }
}
