// Stand-in for Fragment strict mode's Violation under the app's name: a reported misuse of a fragment, with its message.
package app.sheet;

public class FragmentOperation extends RuntimeException {
    public FragmentOperation(int kind, Object fragment, String message) {
        super(message);
    }
}
