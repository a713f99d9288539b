// Stand-in for kotlinx-coroutines' SharingCommand under the app's name: the command a start-once gate sends on.
package app.sheet;

public enum StartMode {
    START
}
