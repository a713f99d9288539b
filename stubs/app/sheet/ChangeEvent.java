package app.sheet;

// Stand-in for a Compose UI input event under the app's name: a change event (type only).
public class ChangeEvent {
}
