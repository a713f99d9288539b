/*
 * Runnable whose behaviour depends on `mode`, acting on a TouchForwarder's `source` view. Mode 0
 * only stops the parent intercepting touches. Any other mode, if the forwarder agrees to start,
 * hands the gesture over to the forwarder.
 */
package app.sheet;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
	public final int mode;
	public final TouchForwarder target;

	public LongPressRunnable(TouchForwarder target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		TouchForwarder target = this.target;
		switch (mode) {
			case 0: {
				final ViewParent vp = target.source.getParent();
				if (vp != null) {
					vp.requestDisallowInterceptTouchEvent(true);
				}
				return;
			}
			default: {
				// The forwarder's pending callbacks are cleared first, before forwarding may
				// begin.
				target.clearCallbacks();
				final View view = target.source;
				// Forwarding starts only when the view is enabled, is not long-clickable, and
				// `startForwarding()` returns true.
				if (view.isEnabled() && !view.isLongClickable() && target.startForwarding()) {
					final ViewParent parent = view.getParent();
					parent.requestDisallowInterceptTouchEvent(true);
					final long uptime = SystemClock.uptimeMillis();
					// A synthetic ACTION_CANCEL at the current uptime makes the source view end
					// its own press handling. Only then is `forwarding` set, so later events can
					// go to the forwarder.
					final MotionEvent event = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
					view.onTouchEvent(event);
					event.recycle();
					target.forwarding = true;
				}
				return;
			}
		}
	}
}
