package app.sheet;

// A YouTube player view; its holder runs the player.
public class PlayerView {
    public PlayerHolder playerHolder;
}
