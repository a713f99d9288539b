package app.sheet;

// Stand-in for an unidentified library's view-group holder under the app's name: holder of a view group (type only).
public class ViewGroupHolder {
}
