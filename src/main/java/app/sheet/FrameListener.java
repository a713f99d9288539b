package app.sheet;

// Listener told that observed scopes were invalidated.
public interface FrameListener {
    void notifyInvalidatedScopes();
}
