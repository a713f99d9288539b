package app.sheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Stand-in for AppCompat's night-mode BroadcastReceiver under the app's name: broadcast receiver registered for an owner; kind tells which owner it serves.
public class ReceiverCallback extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ReceiverCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
