package app.sheet;

// A state object that knows which kinds of reader read it.
public interface TrackedState {
    boolean isReadBy(int readerKind);
}
