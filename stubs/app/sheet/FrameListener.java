// Stand-in for Compose runtime's snapshot observer under the app's name: listener told that observed scopes were invalidated.
package app.sheet;

public interface FrameListener {
    void notifyInvalidatedScopes();
}
