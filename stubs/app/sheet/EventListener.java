package app.sheet;

// Stand-in for a Compose UI event listener under the app's name: listener told of a change event.
public interface EventListener {
    void onChange(ChangeEvent event);
}
