// Stand-in for AppCompat's ActionMenuItemView popup callback under the app's name: callback of a menu item view that finds its popup (type only).
package app.sheet;

public abstract class ItemModel {
}
