// Stand-in for the YouTube player's YouTubePlayerView under the app's name: a YouTube player view; its holder runs the player.
package app.sheet;

public class PlayerView {
    public PlayerHolder playerHolder;
}
