package app.sheet;

// A reported misuse of a fragment: its kind, the fragment and the message.
public class FragmentOperation extends RuntimeException {
    public final int kind;
    public final Object fragment;

    public FragmentOperation(int kind, Object fragment, String message) {
        super(message);
        this.kind = kind;
        this.fragment = fragment;
    }
}
