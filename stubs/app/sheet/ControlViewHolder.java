// Stand-in for Media3 PlayerControlView's settings ViewHolder under the app's name: a row of the player's settings list and the control view it belongs to.
package app.sheet;

public class ControlViewHolder {
    public Object parent;
}
