package app.sheet;

// Stand-in for Compose runtime's Composer under the app's name: the composer passed to a composable block (type only).
public interface GroupComposer {
}
