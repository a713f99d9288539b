// Stand-in for Compose runtime's snapshot apply-observer state under the app's name: source of frame notifications: its listeners, and whether changes wait to be handed on.
package app.sheet;

public class FrameSource {
    public final MutableVector<Object> listeners = new MutableVector<>(new Object[16]);
    public boolean sendingNotifications;
    public boolean changesPending;

    public static boolean drainChanges(FrameSource source) {
        boolean pending = source.changesPending;
        source.changesPending = false;
        return pending;
    }
}
