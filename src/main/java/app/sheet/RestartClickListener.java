package app.sheet;

import android.view.View;

import com.example.myapplication.practiceActivity;

/** The practice quiz's restart button (kind 4): loads the course's questions again from the start. */
public final class RestartClickListener implements View.OnClickListener {
    public final practiceActivity activity;
    public final int courseId;
    public final int kind;

    public RestartClickListener(practiceActivity activity, int courseId, int kind) {
        this.activity = activity;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.restartQuiz(courseId);
    }
}
