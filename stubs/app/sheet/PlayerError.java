package app.sheet;

// Stand-in for the YouTube player's PlayerError under the app's name: errors a YouTube player reports.
public enum PlayerError {
    HTML_5_PLAYER
}
