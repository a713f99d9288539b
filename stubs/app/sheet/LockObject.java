package app.sheet;

// Stand-in for Compose UI's font cache lock under the app's name: an object used only as a lock.
public class LockObject {
}
