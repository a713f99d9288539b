package app.sheet;

import android.view.Choreographer;

// Stand-in for Compose UI's AndroidUiFrameClock under the app's name: the frame clock of a frame dispatcher: its choreographer and dispatcher.
public class ChoreographerCallback {
    public final Choreographer choreographer;
    public final FrameDispatcher dispatcher;

    public ChoreographerCallback(Choreographer choreographer, FrameDispatcher dispatcher) {
        this.choreographer = choreographer;
        this.dispatcher = dispatcher;
    }
}
