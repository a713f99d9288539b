// Stand-in for dynamicanimation's FrameCallbackProvider under the app's name: asks the choreographer for the next frame on behalf of an animation dispatcher.
package app.sheet;

import android.view.Choreographer;

public final class FrameCallbackProvider {
    public final Object dispatcher;

    public FrameCallbackProvider(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void postFrameCallback() {
        Choreographer.getInstance().postFrameCallback(new SpringFrameCallback(this));
    }
}
