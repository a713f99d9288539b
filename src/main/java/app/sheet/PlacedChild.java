package app.sheet;

// A measured child: its size.
public class PlacedChild {
    public int width;
    public int height;
}
