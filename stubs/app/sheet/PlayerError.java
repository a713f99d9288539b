// Stand-in for the YouTube player's PlayerError under the app's name: errors a YouTube player reports.
package app.sheet;

public enum PlayerError {
    HTML_5_PLAYER
}
