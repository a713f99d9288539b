/*
 * Ties each answer button to a letter: indices 0, 1 and 2 send "A", "B" and "C" to
 * practiceActivity.process. Any other index sends "D".
 */
package app.sheet;

import android.view.View;

import com.example.myapplication.practiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeAnswerClickListener implements View.OnClickListener {
    public final int answerIndex;
    public final practiceActivity activity;

    public PracticeAnswerClickListener(practiceActivity activity, int answerIndex) {
        this.answerIndex = answerIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 to 2 are checked, so 3, 7 or -1 all reach the default case and choose "D".
        switch (this.answerIndex) {
            case 0: {
                practiceActivity activity = this.activity;
                // Fails fast if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.process("A");
                return;
            }
            case 1: {
                practiceActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.process("B");
                return;
            }
            case 2: {
                practiceActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.process("C");
                return;
            }
            default: {
                practiceActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.process("D");
                return;
            }
        }
    }
}
