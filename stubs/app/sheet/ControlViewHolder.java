package app.sheet;

// Stand-in for Media3 PlayerControlView's settings ViewHolder under the app's name: a row of the player's settings list and the control view it belongs to.
public class ControlViewHolder {
    public Object parent;
}
