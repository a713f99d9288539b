// Stand-in for ConstraintLayout's WidgetContainer under the app's name: a layout widget that holds others.
package app.sheet;

public class LayoutContainer extends LayoutWidget {
}
