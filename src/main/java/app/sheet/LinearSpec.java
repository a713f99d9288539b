package app.sheet;

// Look of a linear progress indicator: track thickness and indicator colours.
public class LinearSpec {
    public int thickness;
    public int[] colors = new int[1];
}
