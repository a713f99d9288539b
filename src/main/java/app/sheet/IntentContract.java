/*
 * Activity-result contract that launches the input itself as the Intent, so the input must be an
 * Intent, and wraps the returned Intent and result code in an ActivityOutcome.
 */
package app.sheet;

import android.content.Intent;

public final class IntentContract extends ResultContract {
    @Override
    public Intent createIntent(HostActivity context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(Intent intent, int resultCode) {
        return new ActivityOutcome(intent, resultCode);
    }
}
