package app.sheet;

// Stand-in for a Compose indexed source under the app's name: a source of items by position.
public interface IndexedSource {
    Object itemAt(int index);
}
