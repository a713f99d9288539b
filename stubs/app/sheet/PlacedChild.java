// Stand-in for Compose UI's Placeable under the app's name: a measured child: its size.
package app.sheet;

public class PlacedChild {
    public int width;
    public int height;
}
