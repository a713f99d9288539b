package app.sheet;

import android.content.Intent;

// Stand-in for androidx.activity's ActivityResult under the app's name: result of a started activity: its data and result code.
public class ActivityOutcome {
    public final Intent data;
    public final int resultCode;

    public ActivityOutcome(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
