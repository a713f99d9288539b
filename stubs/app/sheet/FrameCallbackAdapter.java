// Stand-in for Compose UI's AndroidUiDispatcher callback under the app's name: runs a frame dispatcher's queued blocks, from its handler or on the next frame.
package app.sheet;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Runnable, Choreographer.FrameCallback {
    public final FrameDispatcher dispatcher;

    public FrameCallbackAdapter(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        FrameDispatcher.performDispatch(dispatcher);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (dispatcher.lock) {
            dispatcher.isFrameScheduled = false;
        }
        FrameDispatcher.performDispatch(dispatcher);
    }
}
