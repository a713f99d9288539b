package app.sheet;

// Marker of a stream subscriber.
public interface StreamSubscriber {
}
