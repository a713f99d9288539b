package app.sheet;

// Callback of a menu item view that finds its popup (type only).
public abstract class ItemModel {
}
