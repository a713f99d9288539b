package app.sheet;

// Time of a cell's last click, shared by its click listener to tell a double tap.
public final class CellClickState {
    public long lastClickTime;
}
