// Stand-in for androidx.activity's ActivityResultContract under the app's name: a contract for starting an activity for a result: the intent to start, and the result read back.
package app.sheet;

import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(HostActivity context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
