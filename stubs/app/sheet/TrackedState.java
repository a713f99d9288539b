// Stand-in for Compose runtime's StateObject under the app's name: a state object that knows which kinds of reader read it.
package app.sheet;

public interface TrackedState {
    boolean isReadBy(int readerKind);
}
