// Stand-in for Fragment's transition task under the app's name: a task run for a transition.
package app.sheet;

public class TransitionCallback implements Runnable {
    public TransitionCallback(Object owner, Object parent, Object view, int kind) {
    }

    @Override
    public void run() {
    }
}
