// Stand-in for a Compose indexed source under the app's name: a source of items by position.
package app.sheet;

public interface IndexedSource {
    Object itemAt(int index);
}
