package app.sheet;

// Stand-in for ConstraintLayout's WidgetContainer under the app's name: a layout widget that holds others.
public class LayoutContainer extends LayoutWidget {
}
