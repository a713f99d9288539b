package app.sheet;

// A source of items by position.
public interface IndexedSource {
    Object itemAt(int index);
}
