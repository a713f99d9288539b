package app.sheet;

// Base of a layout helper widget (no members used).
public class LayoutHelper {
}
