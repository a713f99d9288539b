package app.sheet;

// Base of a view-side class (no members used).
public class ViewBase {
}
