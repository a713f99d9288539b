package app.sheet;

// An object used only as a lock.
public class LockObject {
}
