package app.sheet;

// States of a YouTube player, in the order whose ordinals its listeners read.
public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED
}
