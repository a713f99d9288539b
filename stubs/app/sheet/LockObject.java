// Stand-in for Compose UI's font cache lock under the app's name: an object used only as a lock.
package app.sheet;

public class LockObject {
}
