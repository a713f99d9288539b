package app.sheet;

import android.view.Choreographer;

// The frame clock of a frame dispatcher: its choreographer and dispatcher.
public class ChoreographerCallback {
    public final Choreographer choreographer;
    public final FrameDispatcher dispatcher;

    public ChoreographerCallback(Choreographer choreographer, FrameDispatcher dispatcher) {
        this.choreographer = choreographer;
        this.dispatcher = dispatcher;
    }
}
