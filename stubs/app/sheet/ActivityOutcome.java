// Stand-in for androidx.activity's ActivityResult under the app's name: result of a started activity (constructor only).
package app.sheet;

import android.content.Intent;

public class ActivityOutcome {
    public ActivityOutcome(Intent data, int resultCode) {
    }
}
