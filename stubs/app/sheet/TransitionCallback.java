package app.sheet;

// Stand-in for Fragment's transition task under the app's name: a task run for a transition.
public class TransitionCallback implements Runnable {
    public Object owner;
    public Object parent;
    public Object view;
    public int kind;

    public TransitionCallback() {
    }

    public TransitionCallback(Object owner, Object parent, Object view, int kind) {
        this.owner = owner;
        this.parent = parent;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
