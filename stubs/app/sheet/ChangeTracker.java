// Stand-in for Compose runtime's change-list RememberManager under the app's name: tracker handed to a change-list operation (type only).
package app.sheet;

public class ChangeTracker {
}
