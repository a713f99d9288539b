package app.sheet;

// The command a start-once gate sends on.
public enum StartMode {
    START
}
