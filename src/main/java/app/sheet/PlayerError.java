package app.sheet;

// Errors a YouTube player reports.
public enum PlayerError {
    HTML_5_PLAYER
}
