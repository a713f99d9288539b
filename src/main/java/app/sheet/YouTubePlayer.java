package app.sheet;

// A YouTube player as its listeners see it (type only).
public interface YouTubePlayer {
}
