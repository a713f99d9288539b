// Stand-in for a Compose UI event listener under the app's name: listener told of a change event.
package app.sheet;

public interface EventListener {
    void onChange(ChangeEvent event);
}
