package app.sheet;

// Stand-in for Fragment strict mode's Violation under the app's name: a reported misuse of a fragment: its kind, the fragment and the message.
public class FragmentOperation extends RuntimeException {
    public final int kind;
    public final Object fragment;

    public FragmentOperation(int kind, Object fragment, String message) {
        super(message);
        this.kind = kind;
        this.fragment = fragment;
    }
}
