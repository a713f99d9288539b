// Stand-in for an unidentified library's view-group holder under the app's name: holder of a view group (type only).
package app.sheet;

public class ViewGroupHolder {
}
