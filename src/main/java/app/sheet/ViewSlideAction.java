/*
 * Shake-style animation on the GameEngine's view, built from two chained runnables.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSlideAction implements Runnable {
    public final int mode;
    public final GameEngine host;

    public ViewSlideAction(GameEngine host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    // mode 0 nudges the view left and chains mode 1, which moves it back
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Moves 30 px left over 50 ms; the end action starts mode 1.
                host.view.animate()
                        .translationX(-30.0F).setDuration(50L)
                        .withEndAction(new ViewSlideAction(host, 1))
                        .start();
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Every mode other than 0 returns the view to 0 over 50 ms, so one shake takes
                // about 100 ms.
                host.view.animate()
                        .translationX(0.0F)
                        .setDuration(50L)
                        .start();
                return;
        }
    }
}
