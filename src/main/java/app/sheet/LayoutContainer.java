package app.sheet;

// A layout widget that holds others.
public class LayoutContainer extends LayoutWidget {
}
