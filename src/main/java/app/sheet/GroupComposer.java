package app.sheet;

// The composer passed to a composable block (type only).
public interface GroupComposer {
}
