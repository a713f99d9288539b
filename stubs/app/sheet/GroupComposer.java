// Stand-in for Compose runtime's Composer under the app's name: the composer passed to a composable block (type only).
package app.sheet;

public interface GroupComposer {
}
