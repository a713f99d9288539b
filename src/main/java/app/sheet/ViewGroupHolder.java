package app.sheet;

// Holder of a view group (type only).
public class ViewGroupHolder {
}
