// Stand-in for ConstraintLayout's HelperWidget under the app's name: base of a layout helper widget (no members used).
package app.sheet;

public class LayoutHelper {
}
