package app.sheet;

// A row of the player's settings list and the control view it belongs to.
public class ControlViewHolder {
    public Object parent;
}
