package app.sheet;

// An item tracked by a weak entry (type only).
public interface TrackedItem {
}
