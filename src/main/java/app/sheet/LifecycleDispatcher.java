/*
 * Runs one of three lifecycle reactions, chosen by kind. Kind 0 cancels pending input events on a
 * HostActivity's window at ON_STOP. Kind 1 tears down a HostActivity at ON_DESTROY. Any other kind
 * tracks a StateHolder2's started flag on ON_START and ON_STOP. Each branch casts target to its
 * own type, so kind must match the object passed in, or a ClassCastException follows.
 */
package app.sheet;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDispatcher implements LifecycleListener {
    public final int kind;
    /**
     * This field is held as Object and cast in each branch: kinds 0 and 1 need a HostActivity, and
     * every other kind needs a StateHolder2.
     */
    public final Object target;

    public LifecycleDispatcher(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        switch (kind) {
            case 0:
                Activity activity = (HostActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor, so a window without one is
                        // skipped rather than built.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                    return;
                }
                return;
            case 1:
                HostActivity host = (HostActivity) target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    host.contextHelper.context = null;
                    // View models survive a configuration-change recreation and are cleared only
                    // on a real finish.
                    if (!host.isChangingConfigurations()) {
                        host.getViewModelStore().clear();
                    }
                    DrawListener drawListener = host.drawListener;
                    Activity ownerActivity = drawListener.activity;
                    // DrawListener is removed both as a posted Runnable and as an OnDrawListener,
                    // so the decor view keeps no reference to it.
                    ownerActivity.getWindow().getDecorView().removeCallbacks(drawListener);
                    ownerActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                    return;
                }
                return;
            default:
                StateHolder2 holder = (StateHolder2) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Events other than ON_START and ON_STOP leave isStarted unchanged.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    holder.isStarted = true;
                    return;
                } else {
                    if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                        holder.isStarted = false;
                        return;
                    }
                    return;
                }
        }
    }
}
