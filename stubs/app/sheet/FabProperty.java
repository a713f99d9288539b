// Stand-in for Material's ExtendedFloatingActionButton property under the app's name: an animated property of an extended FAB (type only).
package app.sheet;

public class FabProperty {
}
