// Stand-in for a Compose UI input event under the app's name: a change event (type only).
package app.sheet;

public class ChangeEvent {
}
