// Stand-in for the YouTube player's PlayerState under the app's name: states of a YouTube player, in the order whose ordinals its listeners read.
package app.sheet;

public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED
}
