package app.sheet;

// A view's initial padding.
public class PaddingSnapshot {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
