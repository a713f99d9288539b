package app.sheet;

// Stand-in for Material's ExtendedFloatingActionButton property under the app's name: an animated property of an extended FAB (type only).
public class FabProperty {
}
