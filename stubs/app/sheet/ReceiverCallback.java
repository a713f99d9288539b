// Stand-in for AppCompat's night-mode BroadcastReceiver under the app's name: broadcast receiver registered for an owner; it does nothing on a broadcast.
package app.sheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverCallback extends BroadcastReceiver {
    public ReceiverCallback(int kind, Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
