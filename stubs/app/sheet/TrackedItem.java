// Stand-in for Material SnackbarManager's callback under the app's name: an item tracked by a weak entry (type only).
package app.sheet;

public interface TrackedItem {
}
