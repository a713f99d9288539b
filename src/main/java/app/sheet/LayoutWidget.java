package app.sheet;

// A widget of a constraint layout (type only).
public class LayoutWidget {
}
