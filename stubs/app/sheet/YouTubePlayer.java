// Stand-in for the YouTube player's YouTubePlayer under the app's name: a YouTube player as its listeners see it (type only).
package app.sheet;

public interface YouTubePlayer {
}
