package app.sheet;

// Listener told of a change event.
public interface EventListener {
    void onChange(ChangeEvent event);
}
