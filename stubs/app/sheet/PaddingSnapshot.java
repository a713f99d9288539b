package app.sheet;

// Stand-in for Material ViewUtils' RelativePadding under the app's name: a view's initial padding.
public class PaddingSnapshot {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
