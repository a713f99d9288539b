// Stand-in for Compose UI's AndroidUiFrameClock under the app's name: the frame clock of a frame dispatcher (constructor only).
package app.sheet;

import android.view.Choreographer;

public class ChoreographerCallback {
    public ChoreographerCallback(Choreographer choreographer, FrameDispatcher dispatcher) {
    }
}
