package app.sheet;

// One drawn segment of a progress indicator: its colour and size.
public class ActiveSegment {
    public int color;
    public int size;
}
