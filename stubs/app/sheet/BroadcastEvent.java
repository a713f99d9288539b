// Stand-in for AppCompat's night-mode broadcast event under the app's name: an event delivered by a broadcast (type only).
package app.sheet;

public class BroadcastEvent {
}
